package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * Receiver of "com.jalrezo.home.VOICE_INPUT" in AIChatActivity: extra "text" is the text; with the
 * boolean extra "is_ai" it is an assistant reply to show, else the user's voice input.
 */
public final class en extends BroadcastReceiver {
    public static final String ACTION = "com.jalrezo.home.VOICE_INPUT";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_IS_AI = "is_ai";

    public final b a;

    public en(b callback) {
        this.a = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String text = intent.getStringExtra(EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.d("ChatBridge", "收到语音广播: " + text);
        if (intent.getBooleanExtra(EXTRA_IS_AI, false)) {
            a.b(text);
        } else {
            a.a(text);
        }
    }
}
