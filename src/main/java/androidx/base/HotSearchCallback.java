package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.SosoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of the hot search words request (node.video.qq.com/x/api/hot_mobilesearch) in
 * SosoActivity: a JSON object; every "title" text of the objects in its arrays is a hot word,
 * shown in order, without repeats, in the hot word list.
 */
public final class HotSearchCallback extends TextCallback {
    public final SosoActivity activity;

    public HotSearchCallback(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(rt0<String> response) {
        try {
            ArrayList<String> words = new ArrayList<>();
            collect(new JSONObject(response.a), "title", words);
            activity.hotWordTagAdapter.g(words);
        } catch (Exception e) {
            Log.e("SearchActivity", "热门搜索词解析失败", e);
        }
    }

    /** Adds each string value named key, found anywhere in value, to out (no repeats). */
    public static void collect(Object value, String key, ArrayList<String> out) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            java.util.Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                Object child = object.opt(name);
                if (name.equals(key) && child instanceof String) {
                    String word = ((String) child).trim();
                    if (!word.isEmpty() && !out.contains(word)) {
                        out.add(word);
                    }
                } else {
                    collect(child, key, out);
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collect(array.opt(i), key, out);
            }
        }
    }
}
