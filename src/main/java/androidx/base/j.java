package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Click listeners, one per kind: 0 a quick command button of AIChatActivity closes the popup and
 * sends the command text as the user's input, as typed text is sent.
 */
public final class j implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final String c;

    public j(int kind, Object owner, String command) {
        this.a = kind;
        this.b = owner;
        this.c = command;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0: {
                AIChatActivity activity = (AIChatActivity) b;
                activity.dismissQuickCommandsPopup();
                gn.c(activity, c);
                break;
            }
            default:
                break;
        }
    }
}
