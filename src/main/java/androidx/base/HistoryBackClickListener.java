package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.LishijiluActivity;

/** Back button of LishijiluActivity: closes the screen. */
public final class HistoryBackClickListener implements View.OnClickListener {
    public final LishijiluActivity activity;

    public HistoryBackClickListener(LishijiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
