package androidx.base;

import android.view.Window;

/** Window helper: lets the content draw behind the system bars (API 30+). */
public final class if_ {
    public static void c(Window window) {
        if (window != null) {
            window.setDecorFitsSystemWindows(false);
        }
    }
}
