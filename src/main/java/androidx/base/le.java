package androidx.base;

import android.util.Log;

/**
 * Error log line "prefix + message" with the throwable; an instance is also a do-nothing
 * handler that FxmActivity gives its adapter.
 */
public final class le {

    public static void b(Throwable e, StringBuilder prefix, String tag, Throwable th) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString(), th);
    }
}
