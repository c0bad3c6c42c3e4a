package androidx.base;

import android.util.Log;

import com.lzy.okgo.request.base.c;

import okhttp3.Response;

/**
 * Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback, R8 name {@code z0}).
 * {@link #convertResponse} runs on the network thread and turns the OkHttp response into the
 * body; {@link #onStart}, {@link #onSuccess}, {@link #onError} and {@link #onFinish} run on the
 * main thread.
 */
public abstract class z0<T> {

    public void onStart(c<T, ? extends c> request) {
    }

    public abstract T convertResponse(Response response) throws Throwable;

    public abstract void onSuccess(rt0<T> response);

    public void onError(rt0<T> response) {
        if (response != null && response.b != null) {
            Log.w("OkGo", "request failed", response.b);
        }
    }

    public void onFinish() {
    }
}
