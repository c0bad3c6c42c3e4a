/*
 * Keeps the floating-button service in line with g10 each time any activity of the app resumes. It
 * starts the service when g10.b() is true and g10.c reports it is not running, and stops it in the
 * reverse case. When a start is wanted but g10.a returns false, it stores floating_button_enabled
 * as false instead of starting. The other callbacks do nothing, except for a log line on creation.
 */
package com.jalrezo.home.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.g10;

import com.jalrezo.home.service.FloatingButtonService;
import com.orhanobut.hawk.Hawk;

/**
 * 悬浮按钮生命周期回调
 */
public final class FloatingButtonLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // 检查悬浮按钮服务状态和权限
        boolean shouldShow = g10.b();
        // Both checks run on every resume of any activity, so a changed setting takes effect at
        // the next screen change.
        boolean isServiceRunning = g10.c(activity);

        Log.d("FloatingButtonManager", "检查悬浮按钮状态 - 应该运行: " + shouldShow + ", 实际运行: " + isServiceRunning);

        if (shouldShow && !isServiceRunning) {
            // 需要启动但服务未运行 - 检查权限后启动
            if (g10.a(activity)) {
                Log.d("FloatingButtonManager", "重新启动悬浮按钮服务");
                g10.e(activity);
            } else {
                Log.w("FloatingButtonManager", "没有悬浮窗权限，更新设置为关闭");
                // The stored setting is turned off, and no start is attempted without g10.a
                // passing.
                Hawk.put("floating_button_enabled", false);
            }
        } else if (!shouldShow && isServiceRunning) {
            // 不需要运行但服务正在运行 - 停止服务
            Log.d("FloatingButtonManager", "停止不应该运行的悬浮按钮服务");
            Intent stopIntent = new Intent(activity, FloatingButtonService.class);
            activity.stopService(stopIntent);
            Log.d("FloatingButtonManager", "悬浮按钮服务已停止");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.e("onActivityCreated", "name" + activity.getClass().getName());
    }
}
