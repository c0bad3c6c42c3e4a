/*
 * Handles the response to an automatic login request for HomeActivity. convertResponse reads the
 * body as a string. On success, the response is wrapped in an r60 together with the stored account
 * and token, and that r60 is posted to the activity's UI thread. A failure is only logged.
 */
package com.jalrezo.home.ui.activity;

import android.util.Log;

import androidx.base.r60;
import androidx.base.rt0;
import androidx.base.z0;

import okhttp3.Response;

// 自动登录请求回调
public final class AutoLoginRequestCallback extends z0 {

    private static final String TAG = "HomeActivity";

    public final HomeActivity activity;
    public final String account;
    public final String token;

    public AutoLoginRequestCallback(HomeActivity activity, String account, String token) {
        this.activity = activity;
        this.account = account;
        this.token = token;
    }

    @Override
    public final Object convertResponse(Response response) throws Throwable {
        // A missing response or body makes the converted result null rather than throwing.
        if (response != null && response.body() != null) {
            return response.body().string();
        }
        return null;
    }

    @Override
    public final void onSuccess(rt0 response) {
        // 在主线程中处理登录结果
        r60 task = new r60(this, response, account, token);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onError(rt0 response) {
        Log.e(TAG, "❌ 自动登录请求失败: " + (response != null ? response.b : "null"));
    }
}
