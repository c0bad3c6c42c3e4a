package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;

/** Click listeners, one per kind: 0 the dim background of the quick command popup closes it. */
public final class c implements View.OnClickListener {
    public final int a;
    public final Object b;

    public c(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0:
                ((AIChatActivity) b).dismissQuickCommandsPopup();
                break;
            default:
                break;
        }
    }
}
