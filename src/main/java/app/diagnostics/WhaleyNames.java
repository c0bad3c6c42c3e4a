package app.diagnostics;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inputs of the Whaley TV player that XGIMI's sets run: its activity, its default input numbers and
 * names, and the reading of the set's own input configuration.
 */
public final class WhaleyNames {
    /** The player activity that switches inputs (the "inputSrc" extra). */
    public static final ComponentName ACTIVITY = new ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity");

    private WhaleyNames() {
    }

    /** The player's inputs when the set names none: 4 to 6 are HDMI 1 to 3, 7 is AV. */
    public static Map<Integer, String> defaultConfig() {
        Map<Integer, String> names = new LinkedHashMap<>();
        names.put(4, "HDMI 1");
        names.put(5, "HDMI 2");
        names.put(6, "HDMI 3");
        names.put(7, "AV");
        return names;
    }

    /**
     * The set's configuration, a JSON object of input numbers to names, laid over the defaults: a number
     * it names gets that name, an empty name hides the input. One entry per remaining input, in number order.
     */
    public static List<DisplayEntry> parseConfig(String config, Map<Integer, String> defaults) throws JSONException {
        Map<Integer, String> names = new java.util.TreeMap<>(defaults);
        JSONObject json = new JSONObject(config);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            names.put(Integer.parseInt(key.trim()), json.optString(key, ""));
        }
        List<DisplayEntry> entries = new ArrayList<>();
        for (Map.Entry<Integer, String> e : names.entrySet()) {
            if (!e.getValue().isEmpty()) {
                entries.add(InputSourcesKt.createWhaleySource(ACTIVITY, e.getKey(),
                        InputSourcesKt.classifySourceType(e.getValue().toUpperCase(java.util.Locale.ROOT).replace(" ", "")), e.getValue()));
            }
        }
        return entries;
    }
}
