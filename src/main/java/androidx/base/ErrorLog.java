package androidx.base;

import android.util.Log;

/**
 * Logs a caught exception as an error: the caller's message prefix followed by the exception's
 * message, with the stack trace (the R8 build has it as tf0.c).
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void log(Throwable e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString(), e);
    }
}
