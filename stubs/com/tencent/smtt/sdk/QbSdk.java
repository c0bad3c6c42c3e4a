/**
 * Stand-in for the X5 (Tencent TBS) SDK set-up (com.tencent.smtt.sdk.QbSdk). No X5 core is ever
 * downloaded or loaded here: the X5 classes in this package run on the system android.webkit
 * WebView, which is what X5 itself falls back to when its core is missing. initX5Environment
 * therefore reports, on the main thread, that core set-up is done and that the X5 view was not
 * loaded (onViewInitFinished(false)).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class QbSdk {
    private static final String TAG = "QbSdk";
    private static boolean downloadWithoutWifi;

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        Log.i(TAG, "X5 core not present, using system WebView (download without wifi: " + downloadWithoutWifi + ")");
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 true if the X5 core is in use, false if the system WebView is. */
        void onViewInitFinished(boolean isX5);
    }
}
