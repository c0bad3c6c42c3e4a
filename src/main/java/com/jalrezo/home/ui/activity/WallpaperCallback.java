/*
 * Receives localization events from WallpaperApiManager and runs each on the activity's UI thread.
 * Completion rebuilds the list with initRecycle, messages open an error dialog, and progress
 * updates do nothing visible.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.WallpaperApiManager;

// 回调实现，结果切回主线程处理
public final class WallpaperCallback implements WallpaperApiManager.LocalizeCallback {
    public final WallpaperActivity activity;

    public WallpaperCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int current, int total) {
        // The posted runnable is empty, so current and total are not shown anywhere.
        activity.runOnUiThread(() -> {
        });
    }

    @Override
    public final void onComplete() {
        activity.runOnUiThread(activity::initRecycle);
    }

    @Override
    public final void onMessage(String message) {
        // The message is captured in the lambda and shown from the UI thread, as dialogs must be.
        activity.runOnUiThread(() -> activity.showErrorDialog(message));
    }
}
