package androidx.base;

import com.jalrezo.home.ui.activity.SosoActivity;
import com.jalrezo.home.ui.tv.widget.SearchKeyboard;

/**
 * On-screen keyboard of SosoActivity: "清空" empties the input, "删除" drops its last character,
 * other keys are appended; a non-empty input then loads word suggestions.
 */
public final class KeyListener implements SearchKeyboard.OnSearchKeyListener {
    public final SosoActivity activity;

    public KeyListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchKey(int pos, String key) {
        String text = activity.searchInput.getText().toString();
        if (SearchKeyboard.KEY_CLEAR.equals(key)) {
            text = "";
        } else if (SearchKeyboard.KEY_DELETE.equals(key)) {
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
        } else {
            text = text + key;
        }
        activity.searchInput.setText(text);
        activity.searchInput.setSelection(text.length());
        if (!text.isEmpty()) {
            SosoActivity.loadSuggestions(activity, text);
        }
    }
}
