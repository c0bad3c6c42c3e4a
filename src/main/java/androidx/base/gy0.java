package androidx.base;

/**
 * Reads an int setting from the app's settings store (the one AccountManager/Prefs keep, e.g. LAUNCHER_MODEL).
 */
public final class gy0 {

    public static int a(String key, int def) {
        return Prefs.a(key, def);
    }
}
