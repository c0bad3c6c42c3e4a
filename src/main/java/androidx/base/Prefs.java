package androidx.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrezo.home.base.App;

/**
 * The app's key-value store (its MMKV helper), kept in the app's private SharedPreferences file
 * "mmkv". {@link AccountManager} reads and writes the same file, so a value stored here under
 * "SELECTED_BOTTOM_STYLE", "SELECTED_BOTTOM_SIZE" or "LAUNCHER_MODEL" is what AccountManager
 * returns. String values include e.g. the search history under "KEY_SEARCH" as words joined by "#".
 */
public final class Prefs {
    public static final String FILE = "mmkv";

    public static SharedPreferences d() {
        return App.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Reads an int, or def when nothing is stored under key. */
    public static int a(String key, int def) {
        return d().getInt(key, def);
    }

    /** Reads a string, or def when nothing is stored under key. */
    public static String getString(String key, String def) {
        return d().getString(key, def);
    }

    /** Stores an int under key. */
    public static void c(int value, String key) {
        d().edit().putInt(key, value).apply();
    }

    /** Stores a string under key. */
    public static void putString(String key, String value) {
        d().edit().putString(key, value).apply();
    }
}
