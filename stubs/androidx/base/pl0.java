package androidx.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.base.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Stand-in for OkGo's facade (com.lzy.okgo.OkGo, R8 name {@code pl0}): {@link #b()} is the
 * singleton (held in {@link a#a}), {@link #c(Application)} init, {@link #a(Object)} cancelTag,
 * {@link #d(String)} the POST shortcut. Requests go out on one OkHttp 4 client; callbacks are
 * posted to the main looper.
 */
public final class pl0 {

    /** Holder of the singleton (OkGo.OkGoHolder). */
    public static final class a {
        public static final pl0 a = new pl0();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient client;
    private Application context;

    private pl0() {
    }

    public static pl0 b() {
        return a.a;
    }

    /** post(url); raw, so that a callback of any body type can be passed to execute. */
    @SuppressWarnings("rawtypes")
    public static bp0 d(String url) {
        return new bp0(url);
    }

    /** init(application) */
    public pl0 c(Application application) {
        this.context = application;
        getOkHttpClient();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /** cancelTag(tag): cancels the queued and running requests sent with this tag. */
    public void a(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> calls = new ArrayList<>(getOkHttpClient().dispatcher().queuedCalls());
        calls.addAll(getOkHttpClient().dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Sends a request built by {@code c} and reports to the callback on the main thread. */
    public <T> void enqueue(c<T, ?> request, z0<T> callback) {
        final okhttp3.Request okRequest;
        try {
            okRequest = request.generateRequest();
        } catch (Throwable t) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onStart(request);
                    callback.onError(new rt0<>(null, t, null));
                    callback.onFinish();
                }
            });
            return;
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onStart(request));
        }
        getOkHttpClient().newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled() || callback == null) {
                    return;
                }
                mainHandler.post(() -> {
                    callback.onError(new rt0<>(null, e, null));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    response.close();
                    return;
                }
                T body = null;
                Throwable error = null;
                try {
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code() + " " + response.message());
                    } else {
                        body = callback.convertResponse(response);
                    }
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                final rt0<T> result = new rt0<>(body, error, response);
                final boolean ok = error == null;
                mainHandler.post(() -> {
                    if (ok) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
