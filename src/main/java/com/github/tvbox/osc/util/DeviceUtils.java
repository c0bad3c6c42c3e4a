/*
 * Classifies the device as TV, car, tablet or phone from the UI mode, declared system features and
 * screen geometry, and exposes the screen figures those checks use. getDeviceType tries the checks
 * in a fixed order and returns the first that matches. Later checks call the earlier ones again to
 * exclude those types. Every measurement comes from getDisplayMetrics, which reads the default
 * display on each call.
 */
package com.github.tvbox.osc.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 设备检测工具类
 * 支持车机设备检测和屏幕适配
 */
public class DeviceUtils {


    private static final String TAG = "DeviceUtils";

    /**
     * 设备类型枚举
     */
    public enum DeviceType {
        TV,         // 电视
        CAR,        // 车机
        MOBILE,     // 手机
        TABLET,     // 平板
        UNKNOWN     // 未知
    }

    /**
     * 检测是否为电视设备
     */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // The current UI mode is checked first. The feature flags below still classify a TV that
        // is not in television mode at the moment.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }

        // 检查系统特性
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY);
    }

    /**
     * 检测是否为车机设备
     */
    public static boolean isCarDevice(Context context) {
        // 方法1: 检查UI模式
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            return true;
        }

        // 方法2: 检查系统特性
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature("android.hardware.type.automotive")) {
            return true;
        }

        // 方法3: 根据屏幕比例判断（车机通常是宽屏，手机也是宽屏，故排除有电话功能的设备）
        return isCarScreenRatio(context) && !isTvDevice(context) && !pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * 检测是否为平板设备
     */
    public static boolean isTabletDevice(Context context) {
        // 先检查是否为车机或电视
        if (isCarDevice(context) || isTvDevice(context)) {
            return false;
        }

        DisplayMetrics metrics = getDisplayMetrics(context);
        double screenSize = getScreenSizeInches(metrics);

        // 7英寸以上认为是平板
        return screenSize >= 7.0;
    }

    /**
     * 根据屏幕特征判断是否为车机屏幕
     */
    private static boolean isCarScreenRatio(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);

        // 计算屏幕长宽比
        float ratio = (float) Math.max(metrics.widthPixels, metrics.heightPixels) /
                (float) Math.min(metrics.widthPixels, metrics.heightPixels);

        // 宽屏比例范围 (如16:9, 18:9)
        return ratio >= 1.6f && ratio <= 2.0f;
    }

    /**
     * 获取设备类型
     */
    public static DeviceType getDeviceType(Context context) {
        // Order matters here. A TV is returned before the car check runs, and the tablet check
        // runs only after both.
        if (isTvDevice(context)) {
            return DeviceType.TV;
        }
        if (isCarDevice(context)) {
            return DeviceType.CAR;
        }
        if (isTabletDevice(context)) {
            return DeviceType.TABLET;
        }
        return DeviceType.MOBILE;
    }

    /**
     * 获取屏幕尺寸（英寸）
     */
    public static double getScreenSizeInches(DisplayMetrics metrics) {
        // Integer pixels divided by float dpi gives the physical inches of each side, and the
        // diagonal follows by Pythagoras.
        double wi = metrics.widthPixels / metrics.xdpi;
        double hi = metrics.heightPixels / metrics.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * 获取显示指标
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // If the window service is unavailable, the metrics are returned exactly as the new
            // object was created.
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }

    /**
     * 获取屏幕宽度（dp）
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Example: 1080 px at density 2.625 gives 411 dp, truncated toward zero.
        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * 获取屏幕高度（dp）
     */
    public static int getScreenHeightDp(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return (int) (metrics.heightPixels / metrics.density);
    }

    /**
     * 检测当前是否为横屏
     */
    public static boolean isLandscape(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 检测当前是否为竖屏
     */
    public static boolean isPortrait(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取详细的设备信息
     */
    public static String getDeviceInfo(Context context) {
        DeviceType type = getDeviceType(context);
        DisplayMetrics metrics = getDisplayMetrics(context);
        double screenSize = getScreenSizeInches(metrics);

        return String.format("Device: %s, Screen: %.1f\", Resolution: %dx%d, DPI: %.0f",
                type.name(), screenSize, metrics.widthPixels, metrics.heightPixels, metrics.density * 160);
    }


}
