package androidx.base;

import android.content.Context;
import android.media.projection.MediaProjection;

/**
 * Holds the screen-capture grant (MediaProjection) that ScreenCapturePermissionActivity obtains,
 * one per process.
 */
public final class ScreenCaptureController {
    private static ScreenCaptureController instance;

    public final Context context;
    public MediaProjection mediaProjection;

    private ScreenCaptureController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenCaptureController getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenCaptureController(context);
        }
        return instance;
    }
}
