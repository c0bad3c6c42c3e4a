package androidx.base;

import android.view.View;

/**
 * Focus listeners, one per kind: 1 AIChatActivity's input field is marked selected while it has
 * focus; 2 PlaybackActivity's back button grows while it has focus.
 */
public final class ml implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public ml(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (a) {
            case 1:
                v.setSelected(hasFocus);
                break;
            case 2: {
                float scale = hasFocus ? 1.1f : 1.0f;
                v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
                break;
            }
            default:
                break;
        }
    }
}
