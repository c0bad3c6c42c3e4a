package app.prefs;

import android.content.SharedPreferences;

/**
 * A text setting's store (DeferredAction kind 1, which no file builds yet): update keeps the value
 * under its key and returns the value kept.
 */
public final class PrefStore {
    public final SharedPreferences preferences;

    public PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String update(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return value;
    }
}
