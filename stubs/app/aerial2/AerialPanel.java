// The app's small static helpers that R8 merged into one class: isLowRamDevice asks ActivityManager; isBacklightAdjustable and readBacklight: a Xiaomi TV panel.
package app.aerial2;

import android.app.ActivityManager;
import android.content.Context;

public final class AerialPanel {
    private AerialPanel() {
    }

    public static boolean isLowRamDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** A Xiaomi TV's panel backlight: its settings app takes the backlight popup broadcast. */
    public static boolean isBacklightAdjustable(Context context) {
        android.content.Intent popup = new android.content.Intent("com.xiaomi.mitv.settings.BACKLIGHT_POPUP")
                .setComponent(new android.content.ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.SettingsBroadcastReceiver"));
        return !context.getPackageManager().queryBroadcastReceivers(popup, 0).isEmpty();
    }

    /** The panel's backlight in percent; the panel's own interface is not in this build, so it is not read (null). */
    public static Integer readBacklight(Context context) {
        return null;
    }
}
