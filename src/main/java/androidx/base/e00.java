package androidx.base;

import android.util.Log;

/** Log helpers: a debug line, a number or text joined into a line, and a builder for the next line. */
public final class e00 {
    /** Logs {@code first} under {@code tag} and returns a builder started with {@code next}. */
    public static StringBuilder a(String tag, String first, String next) {
        Log.d(tag, first);
        return new StringBuilder(next);
    }

    /** Logs {@code prefix + value} at debug level. */
    public static void b(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Logs {@code prefix + msg} at error level. */
    public static void c(String prefix, String msg, String tag) {
        Log.e(tag, prefix + msg);
    }
}
