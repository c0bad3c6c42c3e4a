package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.LishijiluActivity;

/** Delete button of LishijiluActivity: switches edit mode (a record click then deletes it). */
public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final LishijiluActivity activity;

    public HistoryDeleteClickListener(LishijiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode();
    }
}
