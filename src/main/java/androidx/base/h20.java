package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.FullscreenCameraActivity;

/**
 * Blinks FullscreenCameraActivity's recording indicator: flips it between shown and faded every
 * 500 ms for as long as it is posted.
 */
public final class h20 implements Runnable {
    public final FullscreenCameraActivity a;
    private boolean on = true;

    public h20(FullscreenCameraActivity activity) {
        this.a = activity;
    }

    @Override
    public final void run() {
        View indicator = a.recordingIndicator;
        if (indicator == null || a.blinkHandler == null) {
            return;
        }
        on = !on;
        indicator.setAlpha(on ? 1.0f : 0.2f);
        a.blinkHandler.postDelayed(this, 500L);
    }
}
