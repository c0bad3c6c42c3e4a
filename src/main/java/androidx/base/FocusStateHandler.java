package androidx.base;

import android.view.ViewGroup;

import com.jalrezo.home.ui.activity.MonitorActivity;

/**
 * Hides MonitorActivity's navigation bar while a tile below the first row has focus and gives it
 * its saved height back when the first row has focus again.
 */
public final class FocusStateHandler implements CameraAdapter.FocusStateListener {
    public final MonitorActivity a;

    public FocusStateHandler(MonitorActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onFocusChanged(int position, boolean hasFocus) {
        if (!hasFocus || a.navbarView == null || a.layoutManager == null) {
            return;
        }
        ViewGroup.LayoutParams params = a.navbarView.getLayoutParams();
        if (params == null) {
            return;
        }
        boolean firstRow = position < a.layoutManager.getSpanCount();
        params.height = firstRow ? a.navbarHeight : 0;
        a.navbarView.setLayoutParams(params);
    }
}
