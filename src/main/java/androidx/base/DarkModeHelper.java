package androidx.base;

import android.content.Context;

/**
 * Whether the system is in dark mode (same reading as ThemeUtils).
 */
public final class DarkModeHelper {

    public static boolean isDarkMode(Context context) {
        return ThemeUtils.isDarkMode(context);
    }
}
