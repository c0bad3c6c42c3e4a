package androidx.base;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads whether the system is in night (dark) mode.
 */
public final class ThemeUtils {

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
