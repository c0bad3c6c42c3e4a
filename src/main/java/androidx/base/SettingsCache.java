package androidx.base;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of settings read by the home screen. reset() drops every cached value so the
 * next read goes back to the store.
 */
public final class SettingsCache {
    private static SettingsCache instance;

    private final Map<String, Object> values = new HashMap<>();

    private SettingsCache() {
    }

    public static synchronized SettingsCache getInstance() {
        if (instance == null) {
            instance = new SettingsCache();
        }
        return instance;
    }

    public synchronized void reset() {
        values.clear();
    }
}
