package androidx.base;

import android.util.Log;

/**
 * Start-up step App runs once before LoadSir is set up. Nothing in the code reads what it sets
 * up, so it keeps only its once-only start.
 */
public final class e9 {
    /** True once App has run the step. */
    public static boolean b;

    public static void a() {
        if (b) {
            return;
        }
        b = true;
        Log.d("App", "e9 初始化完成");
    }
}
