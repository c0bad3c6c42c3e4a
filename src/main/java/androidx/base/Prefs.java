package androidx.base;

/**
 * String values in the app's key-value store ({@link iv0}), e.g. the search history under
 * "KEY_SEARCH" as words joined by "#".
 */
public final class Prefs {

    public static String getString(String key, String def) {
        return iv0.b(key, def);
    }

    public static void putString(String key, String value) {
        iv0.d().edit().putString(key, value).apply();
    }
}
