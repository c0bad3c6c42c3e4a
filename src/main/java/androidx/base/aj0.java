package androidx.base;

import android.util.Log;

/**
 * Error log line made of two texts.
 */
public final class aj0 {

    public static void a(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
