package androidx.base;

import android.util.Log;

/** Log helper: a line made of a text, a number and a second text. */
public final class vf0 {
    public static void b(String prefix, int value, String suffix, String tag) {
        Log.d(tag, prefix + value + suffix);
    }
}
