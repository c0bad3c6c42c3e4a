package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SosoActivity;

/** Title of SosoActivity: closes the screen, as the back button does. */
public final class TitleClickListener implements View.OnClickListener {
    public final SosoActivity activity;

    public TitleClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
