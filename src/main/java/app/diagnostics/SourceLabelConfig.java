/*
 * Holds per-device source settings: a set of hidden hardware entries, label overrides keyed by
 * integer id, two further id maps and a backlight flag. toJson serialises them. Empty collections
 * and a false flag are left out, so the JSON carries only non-empty settings. Each integer-keyed
 * map passes through a TreeMap, so its keys are written as strings in ascending numeric order.
 */
package app.diagnostics;

import X2.o_2;
import X2.y_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import m3.i_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SourceLabelConfig {
    public static volatile kotlin.Pair cachedLoader;
    public final boolean ignoresBacklight;
    public final Map labels;
    public final Set hiddenHardware;
    public final Map xiaomiSourceIds;
    public final Map xiaomiFallbackSourceIds;

    public SourceLabelConfig(Set set, Map map, Map map2, Map map3, boolean z) {
        i_2.e(set, "hiddenHardware");
        i_2.e(map, "labels");
        i_2.e(map2, "xiaomiSourceIds");
        i_2.e(map3, "xiaomiFallbackSourceIds");
        this.hiddenHardware = set;
        this.labels = map;
        this.xiaomiSourceIds = map2;
        this.xiaomiFallbackSourceIds = map3;
        this.ignoresBacklight = z;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        Set set = this.hiddenHardware;
        if (!set.isEmpty()) {
            // Hidden entries are written as a JSON array.
            jSONObject.put("hidden", new JSONArray(o_2.y0(set)));
        }
        if (!this.labels.isEmpty()) {
            // Sorting first fixes the key order. For example, ids 10 and 2 come out as "2" then
            // "10", because the TreeMap compares Integers, not strings.
            TreeMap treeMap = new TreeMap(this.labels);
            // The LinkedHashMap keeps that sorted insertion order while the keys are turned into
            // strings.
            LinkedHashMap linkedHashMap = new LinkedHashMap(y_2.K(treeMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                // Keys must be Integer; any other key type fails this cast with a
                // ClassCastException.
                linkedHashMap.put(((Integer) entry.getKey()).toString(), entry.getValue());
            }
            jSONObject.put("labels", new JSONObject(linkedHashMap));
        }
        if (!this.xiaomiSourceIds.isEmpty()) {
            // Same sorted, string-keyed conversion as for labels.
            TreeMap treeMap2 = new TreeMap(this.xiaomiSourceIds);
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(y_2.K(treeMap2.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) treeMap2.entrySet()) {
                linkedHashMap2.put(((Integer) entry2.getKey()).toString(), entry2.getValue());
            }
            jSONObject.put("xiaomiSources", new JSONObject(linkedHashMap2));
        }
        if (!this.xiaomiFallbackSourceIds.isEmpty()) {
            // Same conversion again for the fallback id map.
            TreeMap treeMap3 = new TreeMap(this.xiaomiFallbackSourceIds);
            LinkedHashMap linkedHashMap3 = new LinkedHashMap(y_2.K(treeMap3.size()));
            for (Map.Entry entry3 : (Set<Map.Entry>) treeMap3.entrySet()) {
                linkedHashMap3.put(((Integer) entry3.getKey()).toString(), entry3.getValue());
            }
            jSONObject.put("xiaomiFallbackSources", new JSONObject(linkedHashMap3));
        }
        if (this.ignoresBacklight) {
            jSONObject.put("ignoresPictureBacklight", true);
        }
        return jSONObject;
    }
}
