package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SosoActivity;

/** Back button of SosoActivity: closes the screen. */
public final class BackClickListener implements View.OnClickListener {
    public final SosoActivity activity;

    public BackClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
