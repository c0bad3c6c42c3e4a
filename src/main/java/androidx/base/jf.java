package androidx.base;

import android.util.Log;
import android.view.WindowInsetsController;

/** Window and log helpers used by BaseActivity and the player screens. */
public final class jf {
    /** System bars hidden by the caller come back for a while on a swipe and hide again. */
    public static void a(WindowInsetsController controller) {
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /** Logs the builder's text and the exception's message, with the stack trace, at error level. */
    public static void b(Exception e, StringBuilder sb, String tag, Throwable tr) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString(), tr);
    }
}
