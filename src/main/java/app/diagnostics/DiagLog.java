/*
 * Collects diagnostic lines. Each message goes to logcat, is stamped with wall-clock time and
 * uptime, and is kept in a bounded in-memory buffer. Once init has found the diagnostics
 * preference on, the stamped line and the file are also handed to a task run on a background
 * executor. Before init sets the file, lines stay in memory only. getRecentLines returns a
 * snapshot for reports.
 */
package app.diagnostics;

import A.J_2;

import A1.BootReceiverRestore;

import S.f_2;

import kotlin.Lazy;

import kotlin.collections.ArrayDeque;
import X2.o_2;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import m3.i_2;

public abstract class DiagLog {
    /**
     * Holds the newest stamped lines, at most 600, and is also the lock that guards
     * timestampFormat.
     */
    public static final ArrayDeque recentLines = new ArrayDeque();
    public static final Lazy executor = f_2.I(new J_2(13));
    /**
     * Null until init turns on file output; volatile so other threads see it once it is set.
     */
    public static volatile File logFile;
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Builds a one-line device description from Build fields for diagnostic reports.
     */
    public static String deviceInfo() {
        return Build.MANUFACTURER + ' ' + Build.MODEL + " (" + Build.DEVICE + ", " + Build.HARDWARE + ", " + Build.BOARD + "), Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + "), " + Build.FINGERPRINT + ", Aerial 2.5.3 (253)";
    }

    public static void logLine(String str) {
        i_2.e(str, "message");
        Log.i("AerialDiag", str);
        ArrayDeque drawInfo = recentLines;
        synchronized (drawInfo) {
            // The stamped text replaces str: the formatted time, then " +" and the uptime in
            // milliseconds, then the message. The file task therefore gets the same text as the
            // buffer.
            str = DiagLog.timestampFormat.format(new Date()) + " +" + SystemClock.uptimeMillis() + ' ' + str;
            DiagLog.recentLines.addLast(str);
            // keeps only the newest 600 lines in memory
            while (DiagLog.recentLines.size() > 600) {
                DiagLog.recentLines.removeFirst();
            }
        }
        // Read once into a local, so the null check and the queued task see the same file.
        File file = DiagLog.logFile;
        if (file == null) {
            return;
        }
        ((ExecutorService) DiagLog.executor.getValue()).execute(new BootReceiverRestore(file, 8, str));
    }

    public static void init(Context context) {
        // Only a call that finds the "diag" flag set in the "system" preferences while no file is
        // set does anything. Later calls leave the file unchanged.
        if (DiagLog.logFile == null && context.getSharedPreferences("system", 0).getBoolean("diag", false)) {
            // Falls back to internal storage when external storage is unavailable.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                externalFilesDir = context.getFilesDir();
            }
            DiagLog.logFile = new File(externalFilesDir, "aerial-diag.log");
            File file = DiagLog.logFile;
            logLine("log file " + (file != null ? file.getAbsolutePath() : null));
        }
    }

    public static List<String> getRecentLines() {
        ArrayDeque drawInfo = recentLines;
        synchronized (drawInfo) {
            // Builds the result while holding the lock, so a concurrent logLine cannot change the
            // buffer partway through the copy.
            return o_2.B0(150, o_2.E0(drawInfo));
        }
    }
}
