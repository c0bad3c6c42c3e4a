package androidx.base;

import android.view.View;

/**
 * Focus listeners (R8 lambda group u50). Kind 0: the home screen's bottom focus line (shown when
 * there is no bottom bar) lights up while it has the focus and dims when it loses it.
 */
public final class u50 implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public u50(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (a) {
            case 0:
                view.setAlpha(hasFocus ? 1.0f : 0.4f);
                view.setScaleY(hasFocus ? 2.0f : 1.0f);
                break;
            default:
                break;
        }
    }
}
