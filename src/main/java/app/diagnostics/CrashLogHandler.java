/*
 * Catches uncaught exceptions and writes a timestamped crash line with the full stack trace to
 * logcat. If DiagLog has set a log file, the line is also appended there. The exception then goes
 * on to whichever handler was installed before this one.
 */
package app.diagnostics;

import S0.b_2;

import kotlin.collections.ArrayDeque;

import i3.l_2;

import android.util.Log;

import java.io.File;
import java.util.Date;

import m3.i_2;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashLogHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.previous = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        String str;
        i_2.e(thread, "t");
        i_2.e(th, "e");
        // Read once into a local, so the null check and the write use the same file even if init
        // runs concurrently.
        File file = DiagLog.logFile;
        ArrayDeque drawInfo = DiagLog.recentLines;
        // SimpleDateFormat is not thread-safe, so formatting takes the same lock on recentLines
        // that DiagLog.logLine holds.
        synchronized (drawInfo) {
            str = DiagLog.timestampFormat.format(new Date());
        }
        String str2 = str + " crash on " + thread.getName() + ": " + Log.getStackTraceString(th);
        Log.e("AerialDiag", str2);
        if (file != null) {
            try {
                l_2.J(file, str2 + '\n');
            } catch (Throwable th2) {
                b_2.m(th2);
            }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previous;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
