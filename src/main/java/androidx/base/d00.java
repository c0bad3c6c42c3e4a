package androidx.base;

import android.util.Log;

/** Log helpers: a prefix and a value joined into one debug line. */
public final class d00 {
    /** Logs {@code prefix + value} at debug level under {@code tag}. */
    public static void b(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Appends {@code value} to the started line {@code sb} and logs it at debug level. */
    public static void c(StringBuilder sb, String value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }
}
