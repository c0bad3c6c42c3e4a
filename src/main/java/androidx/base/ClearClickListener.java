package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SosoActivity;

/** Clear button of SosoActivity: empties the input field. */
public final class ClearClickListener implements View.OnClickListener {
    public final SosoActivity activity;

    public ClearClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
