package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.PlaybackActivity;

/**
 * Click listeners, one per kind: 0 AIChatActivity's send button sends the typed text; 2
 * PlaybackActivity's back button closes the screen.
 */
public final class m implements View.OnClickListener {
    public final int a;
    public final Object b;

    public m(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 0:
                ((AIChatActivity) b).sendTextMessage();
                break;
            case 2:
                ((PlaybackActivity) b).finish();
                break;
            default:
                break;
        }
    }
}
