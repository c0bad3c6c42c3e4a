package androidx.base;

/**
 * Reads an int setting from the app's settings store (the one ne0/iv0 keep, e.g. LAUNCHER_MODEL).
 */
public final class gy0 {

    public static int a(String key, int def) {
        return iv0.a(key, def);
    }
}
