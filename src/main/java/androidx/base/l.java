package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;

/** Click listeners, one per kind: 0 AIChatActivity's quick command button opens the popup. */
public final class l implements View.OnClickListener {
    public final int a;
    public final Object b;

    public l(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0:
                ((AIChatActivity) b).showQuickCommandsPopup();
                break;
            default:
                break;
        }
    }
}
