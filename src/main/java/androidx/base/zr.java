package androidx.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Reading a source config's json: an int with a default, a text ("" when missing), a list of
 * texts; and undoing the \\uXXXX escapes that Gson's toString puts into a URL.
 */
public final class zr {

    public static String a(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    public static int b(JsonObject obj, String key, int def) {
        if (obj != null && obj.has(key)) {
            try {
                return obj.get(key).getAsInt();
            } catch (Exception ignored) {
            }
        }
        return def;
    }

    public static String c(JsonObject obj, String key) {
        if (obj != null && obj.has(key)) {
            JsonElement el = obj.get(key);
            if (el.isJsonNull()) {
                return "";
            }
            if (el.isJsonPrimitive()) {
                return el.getAsString();
            }
            return el.toString();
        }
        return "";
    }

    public static ArrayList<String> d(JsonObject obj, String key) {
        ArrayList<String> list = new ArrayList<>();
        if (obj != null && obj.has(key) && obj.get(key).isJsonArray()) {
            JsonArray array = obj.get(key).getAsJsonArray();
            for (JsonElement el : array) {
                list.add(el.getAsString());
            }
        }
        return list;
    }
}
