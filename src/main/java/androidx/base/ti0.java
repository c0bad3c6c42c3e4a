package androidx.base;

import android.view.View;
import android.view.ViewGroup;

/** Focus of MyAppActivity's app grid: when the grid itself gets focus it hands it to an app. */
public final class ti0 implements View.OnFocusChangeListener {
    public final boolean enabled;

    public ti0(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus || !(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) v;
        if (group.getChildCount() > 0) {
            View first = group.getChildAt(0);
            if (enabled) {
                first.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150).start();
            }
            first.requestFocus();
        }
    }
}
