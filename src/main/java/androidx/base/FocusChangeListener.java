package androidx.base;

import android.view.View;

/** Focus effect of the SosoActivity buttons: a focused button grows a little. */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
