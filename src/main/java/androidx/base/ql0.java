package androidx.base;

import android.util.Log;

/**
 * Start-up step App runs once, right after OkGo's init. Nothing in the code reads what it sets
 * up, so it keeps only its once-only start.
 */
public final class ql0 {
    /** True once App has run the step. */
    public static boolean b;

    public static void a() {
        if (b) {
            return;
        }
        b = true;
        Log.d("App", "ql0 初始化完成");
    }
}
