package androidx.base;

import android.util.Log;

/** Log helpers: an exception's message appended to a prefix, and a builder of a text joined around a number. */
public final class tf0 {
    /** A builder holding {@code prefix + value + suffix}. */
    public static StringBuilder b(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Logs the builder's text followed by the exception's message at error level. */
    public static void c(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
