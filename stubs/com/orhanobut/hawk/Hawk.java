/**
 * Stand-in for Hawk's facade (com.orhanobut.hawk.Hawk): a persistent key-value store.
 * Each value is kept in SharedPreferences as Gson JSON together with a note of its type
 * (and, for collections and maps, the type of their entries), so that get returns a value of
 * the same type that was put: Integer stays Integer, Long stays Long, beans and lists of beans
 * come back as themselves.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Hawk {
    private static final String SEPARATOR = "##";
    private static final char KIND_OBJECT = 'O';
    private static final char KIND_COLLECTION = 'L';
    private static final char KIND_MAP = 'M';

    private static final Gson GSON = new Gson();
    private static volatile SharedPreferences storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void build(SharedPreferences preferences) {
        storage = preferences;
    }

    private static SharedPreferences storage() {
        SharedPreferences s = storage;
        if (s == null) {
            throw new IllegalStateException("Hawk.init(context).build() has not been called");
        }
        return s;
    }

    /** Saves the value under the key; a null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            return delete(key);
        }
        String encoded = typeOf(value) + SEPARATOR + GSON.toJson(value);
        return storage().edit().putString(key, encoded).commit();
    }

    /** Returns the stored value, or null if the key is not stored or cannot be read back. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        if (key == null) {
            return null;
        }
        String encoded = storage().getString(key, null);
        if (encoded == null) {
            return null;
        }
        try {
            return (T) decode(encoded);
        } catch (Exception e) {
            android.util.Log.w("Hawk", "Cannot read value of " + key, e);
            return null;
        }
    }

    /** Returns the stored value, or defaultValue if there is none. */
    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean contains(String key) {
        return key != null && storage().contains(key);
    }

    public static boolean delete(String key) {
        return storage().edit().remove(key).commit();
    }

    public static boolean deleteAll() {
        return storage().edit().clear().commit();
    }

    private static String typeOf(Object value) {
        if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            Object first = collection.isEmpty() ? null : collection.iterator().next();
            return KIND_COLLECTION + "|" + value.getClass().getName() + "|" + className(first);
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Object firstKey = null;
            Object firstValue = null;
            if (!map.isEmpty()) {
                Map.Entry<?, ?> entry = map.entrySet().iterator().next();
                firstKey = entry.getKey();
                firstValue = entry.getValue();
            }
            return KIND_MAP + "|" + value.getClass().getName() + "|" + className(firstKey) + "|" + className(firstValue);
        }
        return KIND_OBJECT + "|" + value.getClass().getName();
    }

    private static String className(Object o) {
        return o == null ? Object.class.getName() : o.getClass().getName();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(String encoded) throws Exception {
        int split = encoded.indexOf(SEPARATOR);
        String[] type = encoded.substring(0, split).split("\\|");
        String json = encoded.substring(split + SEPARATOR.length());
        char kind = type[0].charAt(0);
        if (kind == KIND_COLLECTION) {
            Collection collection = (Collection) newContainer(type[1], ArrayList.class);
            Class<?> elementType = Class.forName(type[2]);
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                collection.add(GSON.fromJson(element, elementType));
            }
            return collection;
        }
        if (kind == KIND_MAP) {
            Map map = (Map) newContainer(type[1], HashMap.class);
            Class<?> keyType = Class.forName(type[2]);
            Class<?> valueType = Class.forName(type[3]);
            JsonElement tree = JsonParser.parseString(json);
            if (tree.isJsonObject()) {
                // Gson writes maps with string-like keys as an object.
                JsonObject object = tree.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    Object k = keyType == Object.class || keyType == String.class
                            ? entry.getKey() : GSON.fromJson(entry.getKey(), keyType);
                    map.put(k, GSON.fromJson(entry.getValue(), valueType));
                }
            } else {
                // Complex keys come as an array of [key, value] pairs.
                Iterator<JsonElement> pairs = tree.getAsJsonArray().iterator();
                while (pairs.hasNext()) {
                    JsonArray pair = pairs.next().getAsJsonArray();
                    map.put(GSON.fromJson(pair.get(0), keyType), GSON.fromJson(pair.get(1), valueType));
                }
            }
            return map;
        }
        return GSON.fromJson(json, Class.forName(type[1]));
    }

    private static Object newContainer(String className, Class<?> fallback) throws Exception {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Unmodifiable or otherwise non-instantiable containers come back as the plain kind.
            return fallback.getDeclaredConstructor().newInstance();
        }
    }
}
