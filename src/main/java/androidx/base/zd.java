package androidx.base;

import android.util.Log;

/** Log helper: the builder's text followed by the exception's message, at error level. */
public final class zd {
    public static void a(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
