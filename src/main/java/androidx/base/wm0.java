package androidx.base;

import android.app.ActivityManager;
import android.content.Context;

/**
 * PerformanceOptimizer (R8 name wm0): the device's performance level from its memory, 0 low,
 * 1 medium, 2 high, which screens use to scale caches, effects and wallpapers.
 */
public final class wm0 {

    private static int level = -1;

    public static synchronized int a(Context context) {
        if (level >= 0) {
            return level;
        }
        long totalMb = 0;
        boolean lowRam = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                totalMb = info.totalMem / (1024 * 1024);
                lowRam = am.isLowRamDevice();
            }
        } catch (Exception ignored) {
            // unknown memory counts as medium below
        }
        if (lowRam || (totalMb > 0 && totalMb < 1536)) {
            level = 0;
        } else if (totalMb > 0 && totalMb >= 3072 && Runtime.getRuntime().availableProcessors() >= 4) {
            level = 2;
        } else {
            level = 1;
        }
        return level;
    }

    /** Name of a level. */
    public static String b(int level) {
        switch (level) {
            case 0:
                return "LOW";
            case 2:
                return "HIGH";
            default:
                return "MEDIUM";
        }
    }

    /** Whether focus animations are on: not on low-end devices. */
    public static boolean c(Context context) {
        return a(context) > 0;
    }
}
