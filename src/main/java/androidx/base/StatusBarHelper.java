package androidx.base;

import android.app.Activity;
import android.view.View;

/**
 * Sets up an activity's system bars for the given mode.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void apply(Activity activity, StatusBarMode mode) {
        if (mode == StatusBarMode.IMMERSIVE) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
