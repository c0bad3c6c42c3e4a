package androidx.base;

import com.google.gson.Gson;

/**
 * Shared Gson holder: {@code g40.a().b(type, json)} turns cached json text back into a bean.
 */
public final class g40 {
    private static g40 instance;
    private final Gson gson = new Gson();

    public static synchronized g40 a() {
        if (instance == null) {
            instance = new g40();
        }
        return instance;
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
