package androidx.base;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Callback of App's X5 set-up (QbSdk.initX5Environment): logs whether the X5 core loaded, or the
 * system WebView is used instead.
 */
public final class s7 implements QbSdk.PreInitCallback {

    @Override
    public final void onCoreInitFinished() {
        Log.d("App", "X5内核初始化完成");
    }

    @Override
    public final void onViewInitFinished(boolean isX5) {
        Log.d("App", isX5 ? "X5内核加载成功" : "X5内核加载失败，使用系统WebView");
    }
}
