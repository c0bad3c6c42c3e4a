package androidx.base;

import android.content.Context;
import android.util.Log;

/**
 * Singleton App hands the application context to once at start-up ({@code te.b().d(app)}).
 * Nothing in the code reads what it sets up, so it keeps only the context and its once-only
 * start.
 */
public final class te {
    private static te instance;
    public Context a;

    public static synchronized te b() {
        if (instance == null) {
            instance = new te();
        }
        return instance;
    }

    public void d(Context context) {
        if (a != null) {
            return;
        }
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.d("App", "te 初始化完成");
    }
}
