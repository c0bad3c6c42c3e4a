/**
 * Stand-in for Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport): no upload.
 * initCrashReport installs an uncaught-exception handler that logs the crash (thread, app id and
 * stack trace) through android.util.Log and then hands the exception on to the handler that was
 * installed before, so the process dies as it would without Bugly.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static CrashHandler handler;

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        if (handler != null) {
            return;
        }
        handler = new CrashHandler(context.getPackageName(), appId, isDebug, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (isDebug) {
            Log.d(TAG, "crash handler installed for " + context.getPackageName() + " (app id " + appId + ")");
        }
    }

    static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final String packageName;
        private final String appId;
        private final boolean debug;
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(String packageName, String appId, boolean debug, Thread.UncaughtExceptionHandler previous) {
            this.packageName = packageName;
            this.appId = appId;
            this.debug = debug;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e(TAG, "Crash in " + packageName + " (app id " + appId + ", debug " + debug + ") on thread "
                    + thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
