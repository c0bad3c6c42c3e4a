package androidx.base;

import android.content.Context;

/**
 * Short name of the dark-mode check the screens use; the same check as {@link ThemeHelper}.
 */
public final class yz0 {

    private yz0() {
    }

    /** Whether the screens show their dark look. */
    public static boolean a(Context context) {
        return ThemeHelper.isDarkMode(context);
    }
}
