package androidx.base;

import android.app.Activity;

/**
 * Applies a window mode to an activity's system bars; the work is done by {@link StatusBarHelper}.
 */
public final class WindowHelper {

    public static void apply(Activity activity, StatusBarMode mode) {
        StatusBarHelper.apply(activity, mode);
    }
}
