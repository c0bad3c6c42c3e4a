package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.SosoActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of the word suggestion request (video.360kan.com/suggest.php, fmt=jsonp): a JSON object,
 * possibly wrapped in a JSONP call "name({...})"; every "name" text in it is a suggested word.
 * The suggestions replace the hot word list; an empty answer leaves the list as it is.
 */
public final class SuggestCallback extends TextCallback {
    public final SosoActivity activity;

    public SuggestCallback(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(rt0<String> response) {
        try {
            String body = response.a;
            int start = body.indexOf('{');
            int end = body.lastIndexOf('}');
            if (start < 0 || end < start) {
                return;
            }
            ArrayList<String> words = new ArrayList<>();
            HotSearchCallback.collect(new JSONObject(body.substring(start, end + 1)), "name", words);
            if (!words.isEmpty()) {
                activity.hotWordTagAdapter.g(words);
            }
        } catch (Exception e) {
            Log.e("SearchActivity", "联想词解析失败", e);
        }
    }
}
