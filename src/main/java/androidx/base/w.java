package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Shows or hides AIChatActivity's input box on "com.jalrezo.home.SHOW_INPUT_BOX" /
 * "HIDE_INPUT_BOX"; "TOGGLE_INPUT_BOX" flips it.
 */
public final class w extends BroadcastReceiver {
    public final AIChatActivity a;

    public w(AIChatActivity activity) {
        this.a = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("com.jalrezo.home.SHOW_INPUT_BOX".equals(action)) {
            a.setInputBoxVisible(true);
        } else if ("com.jalrezo.home.HIDE_INPUT_BOX".equals(action)) {
            a.setInputBoxVisible(false);
        } else if ("com.jalrezo.home.TOGGLE_INPUT_BOX".equals(action)) {
            a.setInputBoxVisible(a.inputContainer.getVisibility() != android.view.View.VISIBLE);
        }
    }
}
