package androidx.base;

import android.util.Log;

/**
 * Error log line "prefix + message".
 */
public final class af {

    public static void c(Exception e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }
}
