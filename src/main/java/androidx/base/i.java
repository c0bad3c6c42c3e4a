package androidx.base;

import android.view.View;

/** Focus listeners, one per kind: 0 the TTS toggle's icon grows while its container has focus. */
public final class i implements View.OnFocusChangeListener {
    public final View a;
    public final int b;

    public i(View icon, int kind) {
        this.a = icon;
        this.b = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (b) {
            case 0: {
                float scale = hasFocus ? 1.15f : 1.0f;
                a.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
                break;
            }
            default:
                break;
        }
    }
}
