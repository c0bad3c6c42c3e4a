package androidx.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

/**
 * The keyboard's search/done key in YecaoKoulingActivity's search box: filters and closes the
 * keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final YecaoKoulingActivity a;

    public SearchEditorActionListener(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            a.searchApps(view.getText().toString().trim());
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
