package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.HttpRelayPairActivity;

/**
 * Click listeners, one per kind: 0 the dim background of AIChatActivity's clear-confirm popup
 * closes it; 2 the back button of HttpRelayPairActivity closes the screen.
 */
public final class f implements View.OnClickListener {
    public final int a;
    public final Object b;

    public f(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0:
                ((AIChatActivity) b).dismissConfirmPopup();
                break;
            case 2:
                ((HttpRelayPairActivity) b).finish();
                break;
            default:
                break;
        }
    }
}
