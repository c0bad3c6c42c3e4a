package androidx.base;

import com.lzy.okgo.request.base.c;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest, R8 name {@code x20}): the
 * params go into the URL's query string.
 */
public class x20<T> extends c<T, x20<T>> {

    public x20(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return baseBuilder().url(urlBuilder.build()).get().build();
    }
}
