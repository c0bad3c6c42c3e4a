package androidx.base;

import android.os.Build;

import java.util.Locale;

/**
 * Device compatibility check (DeviceCompatHelper): tells whether this device's platform is one
 * whose GPU driver draws wrongly with hardware acceleration, so BaseActivity and WebViewActivity
 * fall back to software drawing unless the user chose otherwise.
 */
public final class kt {
    /** Platforms (Build.HARDWARE / Build.BOARD prefixes) of TV boxes with Mali-400/450 GPUs. */
    public static final String[] PLATFORMS = {"sun8i", "sun50iw", "rk30", "rk312", "rk322", "meson8", "mt8127"};

    /** True when the device is a listed platform. */
    public static boolean b() {
        String hardware = lower(Build.HARDWARE);
        String board = lower(Build.BOARD);
        for (String platform : PLATFORMS) {
            if (hardware.startsWith(platform) || board.startsWith(platform)) {
                return true;
            }
        }
        return false;
    }

    /** Report of the values the check looked at and its result. */
    public static String a() {
        return "设备兼容性: 厂商=" + Build.MANUFACTURER + ", 型号=" + Build.MODEL + ", 硬件=" + Build.HARDWARE
                + ", 主板=" + Build.BOARD + ", 兼容模式=" + (b() ? "是" : "否");
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
