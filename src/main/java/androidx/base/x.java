package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * "com.jalrezo.home.FILL_AI_INPUT": puts extra "text" into AIChatActivity's input field (showing
 * the input box) and focuses it, without sending.
 */
public final class x extends BroadcastReceiver {
    public final AIChatActivity a;

    public x(AIChatActivity activity) {
        this.a = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || a.inputEdit == null) {
            return;
        }
        String text = intent.getStringExtra("text");
        if (text == null) {
            return;
        }
        a.setInputBoxVisible(true);
        a.inputEdit.setText(text);
        a.inputEdit.setSelection(text.length());
        a.inputEdit.setFocusableInTouchMode(true);
        a.inputEdit.requestFocus();
    }
}
