package androidx.base;

import android.view.View;

/**
 * Enlarges a navigation button a little while it has focus.
 */
public final class NavButtonFocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
