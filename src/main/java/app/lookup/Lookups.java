package app.lookup;

import app.aerial.settings.FocusMode;

/** Settings values looked up by their stored keys. */
public final class Lookups {
    private Lookups() {
    }

    /** The focus style stored under key; a missing or unknown key gives the default, HighContrast. */
    public static FocusMode focusModeForKey(String key) {
        for (FocusMode mode : FocusMode.values()) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return FocusMode.HighContrast;
    }
}
