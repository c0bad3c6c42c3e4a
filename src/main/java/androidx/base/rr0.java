package androidx.base;

import android.content.Context;
import android.util.Log;

/**
 * Singleton bound to the application context that App starts once at start-up
 * ({@code rr0.a(app).b()}). Nothing in the code reads what it sets up, so it keeps only its
 * once-only start.
 */
public final class rr0 {
    private static rr0 instance;
    public final Context c;
    /** True once started. */
    public boolean d;

    private rr0(Context context) {
        c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized rr0 a(Context context) {
        if (instance == null) {
            instance = new rr0(context);
        }
        return instance;
    }

    public void b() {
        if (d) {
            return;
        }
        d = true;
        Log.d("App", "rr0 初始化完成");
    }
}
