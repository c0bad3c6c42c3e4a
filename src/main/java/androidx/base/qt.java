package androidx.base;

import android.util.Log;

/**
 * Debug log line "prefix + number".
 */
public final class qt {

    public static void a(StringBuilder prefix, int value, String tag) {
        prefix.append(value);
        Log.d(tag, prefix.toString());
    }
}
