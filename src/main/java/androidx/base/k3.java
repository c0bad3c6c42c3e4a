package androidx.base;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/** Window helper: a transparent status bar. */
public final class k3 {

    public static void i(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
