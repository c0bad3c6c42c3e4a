package androidx.base;

import android.view.View;

/** FxmActivity's key focus: the focused key grows a little. */
public final class q20 implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
