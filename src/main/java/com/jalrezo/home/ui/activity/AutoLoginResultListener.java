/*
 * Receives the outcome of refreshing user info after an automatic login. For a refreshed
 * ReUserBean it checks yd0.c(); when that is true, it posts an s60 built from this listener to the
 * HomeActivity held by the request callback. The other two callbacks only log, so a logout request
 * or a refresh failure changes nothing here.
 */
package com.jalrezo.home.ui.activity;

import android.util.Log;

import androidx.base.s60;
import androidx.base.yd0;

import com.jalrezo.home.beanry.ReUserBean;

// 自动登录结果监听器
public final class AutoLoginResultListener implements yd0.a {

    private static final String TAG = "HomeActivity";

    public final AutoLoginRequestCallback requestCallback;

    public AutoLoginResultListener(AutoLoginRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public final void a(ReUserBean userBean) {
        Log.d(TAG, "✅ 自动登录后用户信息已刷新");
        // 检查账号状态
        if (yd0.c()) {
            Log.w(TAG, "⚠️ 自动登录成功，但账号已被禁用");
            requestCallback.activity.runOnUiThread(new s60(0, this));
        } else {
            Log.d(TAG, "✓ 自动登录成功，账号状态正常");
        }
    }

    @Override
    public final void b(String message) {
        Log.w(TAG, "⚠️ 需要退出登录: " + message);
        // 这里只做日志记录
    }
    
    @Override
    public final void onError(String message) {
        Log.w(TAG, "⚠️ 刷新用户信息失败: " + message + "（不影响正常使用）");
        // 刷新失败不影响正常使用
    }
}
