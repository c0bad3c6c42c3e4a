package androidx.base;

import android.util.Log;

/** Log helpers used by the home screen and the quick-app screen. */
public final class LogUtils {
    /** Logs {@code prefix + value} at debug level. */
    public static void d(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Logs the builder's text followed by the exception's message at error level. */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
