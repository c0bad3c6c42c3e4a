package androidx.base;

import android.view.View;

/**
 * Focus handlers (one class, switched on the kind): 1 enlarges PlaybackActivity's delete-all
 * button while it has focus.
 */
public final class r9 implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public r9(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (a) {
            case 1:
                float scale = hasFocus ? 1.1f : 1.0f;
                view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
                break;
            default:
                break;
        }
    }
}
