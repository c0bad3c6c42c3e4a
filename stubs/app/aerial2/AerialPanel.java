// The app's small static helpers that R8 merged into one class: isLowRamDevice asks ActivityManager.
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
}
