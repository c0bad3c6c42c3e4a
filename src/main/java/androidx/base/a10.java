package androidx.base;

import android.content.Context;
import android.util.Log;

import okhttp3.OkHttpClient;

/**
 * Helper of the home screen's AI assistant requests: {@link #a} the context, {@link #b} the HTTP
 * client of its requests, {@link #e} the listener of their replies. {@link #a()} cancels what is
 * still running; the home screen then drops the references.
 */
public final class a10 {
    public Context a;
    public OkHttpClient b;
    public Object e;

    /** Cancels the requests still queued or running on {@link #b}. */
    public final void a() {
        if (b != null) {
            try {
                b.dispatcher().cancelAll();
            } catch (Exception ex) {
                Log.w("HomeActivity", "取消AI请求失败", ex);
            }
        }
    }
}
