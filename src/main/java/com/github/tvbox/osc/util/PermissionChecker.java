/*
 * Reports and requests the permissions the app relies on: an enabled accessibility service,
 * overlay drawing and root through su. The three check methods each return a boolean.
 * checkAllPermissions logs all three results and combines them, and getPermissionStatus renders
 * them as a checklist string. The request methods only open system settings screens and do not
 * wait for the user, so the caller must check again once the user returns.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.github.tvbox.osc.service.RemoteAccessibilityService;

import java.io.Closeable;
import java.io.IOException;

/**
 * 权限检查工具类，统一检测和管理所需的权限
 */
public class PermissionChecker {
    private static final String TAG = "PermissionChecker";
    
    /**
     * 检查所有必需权限
     * @param context 上下文
     * @return 如果无障碍服务可用或者有root权限，则返回true
     */
    public static boolean checkAllPermissions(Context context) {
        // All three checks run even when an earlier one passes, so every result is logged and an
        // su process is started on each call.
        boolean accessibilityOk = checkAccessibilityPermission(context);
        boolean overlayOk = checkOverlayPermission(context);
        boolean rootOk = checkRootPermission(context);
        
        Log.d(TAG, "权限检查结果:");
        Log.d(TAG, "无障碍服务: " + accessibilityOk);
        Log.d(TAG, "悬浮窗权限: " + overlayOk);
        Log.d(TAG, "Root权限: " + rootOk);
        
        // The overlay result is logged but not used here: either accessibility or root is enough,
        // e.g. accessibility false and root true gives true.
        return accessibilityOk || rootOk;
    }
    
    /**
     * 检查无障碍服务权限
     * @param context 上下文
     * @return 服务是否已启用
     */
    public static boolean checkAccessibilityPermission(Context context) {
        // 使用服务类的静态方法检查服务是否已启用
        return RemoteAccessibilityService.isServiceEnabled();
    }
    
    /**
     * 检查悬浮窗权限
     * @param context 上下文
     * @return 是否已授予悬浮窗权限
     */
    public static boolean checkOverlayPermission(Context context) {
        // Below Android 6.0 (API 23) there is no runtime overlay permission to query, so the
        // method reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
    
    /**
     * 检查设备是否有root权限
     * @param context 上下文
     * @return 是否有root权限
     */
    public static boolean checkRootPermission(Context context) {
        // 启动su并立即退出，以退出码判断是否有root权限
        boolean hasRoot = false;
        Process process = null;
        try {
            // exec throws when no su binary can be started, and the catch below turns that into
            // false; otherwise the calling thread blocks until su exits.
            process = Runtime.getRuntime().exec("su");
            // Sending exit makes a started root shell end at once so waitFor returns; exit code 0
            // counts as root, any other code as none.
            process.getOutputStream().write("exit\n".getBytes());
            process.getOutputStream().flush();
            hasRoot = process.waitFor() == 0;
        } catch (Exception e) {
            hasRoot = false;
        } finally {
            // Closing all three streams and destroying the process releases the pipes and the
            // child even when writing failed or waitFor was interrupted.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
        return hasRoot;
    }

    /**
     * Close failures are swallowed so the remaining streams still get closed and destroy still
     * runs.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
    
    /**
     * 获取当前权限状态的描述
     * @param context 上下文
     * @return 权限状态描述
     */
    public static String getPermissionStatus(Context context) {
        // Each line starts with ✓ or ✗ and ends with a newline, in the fixed order accessibility,
        // overlay, root.
        StringBuilder status = new StringBuilder();
        
        // 无障碍服务状态
        boolean accessibilityEnabled = checkAccessibilityPermission(context);
        if (accessibilityEnabled) {
            status.append("✓ 无障碍服务已启用\n");
        } else {
            status.append("✗ 无障碍服务未启用\n");
        }
        
        // 悬浮窗权限状态
        boolean overlayEnabled = checkOverlayPermission(context);
        if (overlayEnabled) {
            status.append("✓ 悬浮窗权限已授予\n");
        } else {
            status.append("✗ 悬浮窗权限未授予\n");
        }
        
        // Root权限状态
        boolean rootEnabled = checkRootPermission(context);
        if (rootEnabled) {
            status.append("✓ Root权限可用\n");
        } else {
            status.append("✗ Root权限不可用\n");
        }
        
        return status.toString();
    }
    
    /**
     * 请求无障碍服务权限
     * @param activity 活动上下文
     */
    public static void requestAccessibilityPermission(Activity activity) {
        try {
            // This opens the general accessibility list, where the user must find and enable the
            // service; any failure to start it is logged and ignored.
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "无法打开无障碍设置", e);
        }
    }
    
    /**
     * 请求悬浮窗权限
     * @param activity 活动上下文
     */
    public static void requestOverlayPermission(Activity activity) {
        // On older versions nothing is opened, matching checkOverlayPermission reporting true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The package URI points the settings screen at this app's own entry instead of
                // the list of all apps.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "无法打开悬浮窗设置", e);
            }
        }
    }
}
