package androidx.base;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Light or dark look of the screens (R8 name yz0): dark when the system runs in night mode.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
