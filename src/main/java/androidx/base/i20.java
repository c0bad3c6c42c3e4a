package androidx.base;

import com.jalrezo.home.ui.activity.FullscreenCameraActivity;

/**
 * Opens FullscreenCameraActivity's camera once its preview surface is ready.
 */
public final class i20 implements Runnable {
    public final FullscreenCameraActivity a;

    public i20(FullscreenCameraActivity activity) {
        this.a = activity;
    }

    @Override
    public final void run() {
        if (a.previewView != null && a.previewView.isAvailable()) {
            a.openCamera(a.previewView.getSurfaceTexture());
        }
    }
}
