/*
 * Steers the user toward making this app the default home screen and points out two optional
 * system settings. checkAndRequestPermissions first compares the package resolved for the HOME
 * intent with this app's package. If they differ, requestSetAsDefaultLauncher shows a dialog whose
 * confirm button opens the system home settings, or this app's details page when home settings
 * cannot be resolved. It then shows toasts about the overlay and battery-optimization settings but
 * requests neither.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

/**
 * 桌面权限管理器
 * 用于检查和请求必要的桌面启动器权限
 */
public class LauncherPermissionManager {
    private static final String TAG = "LauncherPermissionManager";

    /**
     * 检查并请求必要的权限
     */
    public static void checkAndRequestPermissions(Activity activity) {
        // 检查是否需要设置为默认启动器
        if (!isDefaultLauncher(activity)) {
            // requestSetAsDefaultLauncher repeats the default check before showing the dialog, so
            // it can also be called directly.
            requestSetAsDefaultLauncher(activity);
        }
        
        // 检查其他必要权限
        checkOtherPermissions(activity);
    }
    
    /**
     * 检查其他必要权限
     */
    private static void checkOtherPermissions(Activity activity) {
        // 检查悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                // Only a hint: no settings screen is opened, so the toast appears on every call
                // while the setting stays off.
                Toast.makeText(activity, "建议开启悬浮窗权限以获得更好体验", Toast.LENGTH_SHORT).show();
            }
        }
        
        // 检查电池优化白名单（建议添加）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                Toast.makeText(activity, "建议关闭电池优化以获得更好体验", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * 获取当前默认启动器信息
     */
    public static String getCurrentLauncherInfo(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // MATCH_DEFAULT_ONLY resolves the current default home activity. The placeholder 未知 is
            // returned when nothing resolves or the lookup throws.
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                return resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            Log.e(TAG, "获取当前启动器信息失败", e);
        }
        return "未知";
    }
    
    /**
     * 检查是否是默认启动器
     */
    public static boolean isDefaultLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            
            if (resolveInfo != null) {
                String defaultLauncherPackage = resolveInfo.activityInfo.packageName;
                String ourPackage = context.getPackageName();
                
                Log.d(TAG, "当前默认启动器: " + defaultLauncherPackage + ", 我们的包名: " + ourPackage);
                
                // When no default home has been chosen, the resolution can point at the system
                // chooser rather than any launcher, which makes this comparison false.
                return ourPackage.equals(defaultLauncherPackage);
            }
        } catch (Exception e) {
            Log.e(TAG, "检查默认启动器失败", e);
        }
        return false;
    }
    
    /**
     * 打开桌面设置页面
     */
    private static void openLauncherSettings(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // 尝试先打开系统的Home应用设置
            Intent settingsIntent = new Intent(Settings.ACTION_HOME_SETTINGS);
            // Checking resolveActivity first avoids an ActivityNotFoundException on devices that
            // have no home settings screen.
            if (settingsIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(settingsIntent);
                Toast.makeText(activity, "请在设置中选择本应用作为默认桌面", Toast.LENGTH_LONG).show();
            } else {
                // 如果没有HOME_SETTINGS，直接打开应用详情页面
                Intent appDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI selects this app's own details page.
                appDetailsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(appDetailsIntent);
                Toast.makeText(activity, "请在应用设置中设置为默认桌面", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A failure of either start is only logged and reported with a short toast.
            Log.e(TAG, "打开桌面设置失败", e);
            Toast.makeText(activity, "无法打开设置页面", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 请求设置为默认启动器
     */
    public static void requestSetAsDefaultLauncher(Activity activity) {
        try {
            // 先检查是否已经是默认启动器
            if (isDefaultLauncher(activity)) {
                Log.d(TAG, "已经是默认启动器");
                Toast.makeText(activity, "已经是默认桌面启动器", Toast.LENGTH_SHORT).show();
                return;
            }
            
            // 显示提示对话框
            showLauncherPermissionDialog(activity);
            
        } catch (Exception e) {
            Log.e(TAG, "请求设置默认启动器失败", e);
            Toast.makeText(activity, "请求桌面权限失败", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 显示桌面权限提示对话框
     */
    private static void showLauncherPermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("设置默认桌面");
        builder.setMessage("为了提供更好的桌面体验，请将此应用设置为默认桌面启动器。\n\n点击确定后将跳转到系统设置页面。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            openLauncherSettings(activity);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        // The dialog cannot be closed by the back key or an outside tap, so the user must pick one
        // of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }
}
