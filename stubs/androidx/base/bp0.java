package androidx.base;

import com.lzy.okgo.request.base.c;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest, R8 name {@code bp0}): the
 * params are sent as an application/x-www-form-urlencoded body.
 */
public class bp0<T> extends c<T, bp0<T>> {

    public bp0(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return baseBuilder().url(url).post(form.build()).build();
    }
}
