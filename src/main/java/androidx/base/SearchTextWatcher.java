package androidx.base;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

/**
 * Filters YecaoKoulingActivity's apps as the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final YecaoKoulingActivity a;

    public SearchTextWatcher(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        a.searchApps(s.toString().trim());
    }
}
