package androidx.base;

import android.util.Log;

/**
 * Singleton App starts once at start-up ({@code x30.a().b()}). Nothing in the code reads what it
 * sets up, so it keeps only its once-only start.
 */
public final class x30 {
    private static x30 instance;
    /** True once started. */
    public boolean c;

    public static synchronized x30 a() {
        if (instance == null) {
            instance = new x30();
        }
        return instance;
    }

    public void b() {
        if (c) {
            return;
        }
        c = true;
        Log.d("App", "x30 初始化完成");
    }
}
