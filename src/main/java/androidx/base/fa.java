package androidx.base;

import android.view.View;

import com.jalrezo.home.remote.OverlayRemoteService;

/**
 * Click listeners, one per kind: 1 the small button of the overlay remote opens its panel; 2 a
 * quick command's container passes the click to its button (owner is the button).
 */
public final class fa implements View.OnClickListener {
    public final int a;
    public final Object b;

    public fa(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 1:
                ((OverlayRemoteService) b).showPanel();
                break;
            case 2:
                ((View) b).performClick();
                break;
            default:
                break;
        }
    }
}
