package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.LishijiluActivity;

/** Title of LishijiluActivity: closes the screen. */
public final class HistoryTitleClickListener implements View.OnClickListener {
    public final LishijiluActivity activity;

    public HistoryTitleClickListener(LishijiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
