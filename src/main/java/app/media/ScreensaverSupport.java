package app.media;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the aerial video may run behind the shelf: not on a low-RAM device. */
public final class ScreensaverSupport {
    private ScreensaverSupport() {
    }

    public static boolean isRestricted(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }
}
