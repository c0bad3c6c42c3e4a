package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.SosoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search button of SosoActivity: searches the text in the input field.
 */
public final class SearchClickListener implements View.OnClickListener {
    /** Most words kept in the search history. */
    public static final int HISTORY_MAX = 30;

    public final SosoActivity activity;

    public SearchClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        search(activity, activity.searchInput.getText().toString().trim());
    }

    /**
     * Puts the word first in the history ("KEY_SEARCH", words joined by "#", no repeats), shows the
     * new history and starts the search. An empty word only shows a hint.
     */
    public static void search(SosoActivity activity, String word) {
        if (word == null || word.trim().isEmpty()) {
            Toast.makeText(activity, "输入内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        word = word.trim();
        List<String> history = new ArrayList<>(Arrays.asList(Prefs.getString("KEY_SEARCH", "").split("#")));
        history.remove(word);
        history.add(0, word);
        StringBuilder sb = new StringBuilder();
        List<String> kept = new ArrayList<>();
        for (String item : history) {
            if (item.trim().isEmpty() || kept.size() >= HISTORY_MAX) {
                continue;
            }
            kept.add(item);
            if (sb.length() > 0) {
                sb.append('#');
            }
            sb.append(item);
        }
        Prefs.putString("KEY_SEARCH", sb.toString());
        activity.historyTagAdapter.g(kept);
        activity.startSearch(word);
    }
}
