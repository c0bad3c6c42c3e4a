package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AppgengxinActivity;

/** Focus of an AppgengxinActivity menu item: the focused item is highlighted and its list shown. */
public final class mb implements View.OnFocusChangeListener {
    public final AppgengxinActivity activity;
    public final int id;

    public mb(AppgengxinActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.adapter != null) {
            v.performClick();
        } else if (hasFocus) {
            activity.highlightMenu(id);
        }
    }
}
