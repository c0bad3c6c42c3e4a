package androidx.base;

import android.text.TextUtils;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * HomeActivity's use of the dialogue service's answer to what the user said: small talk is
 * spoken, a command is run; when the service fails, the sentence goes to local matching.
 */
public final class i60 implements AiChatManager.a {
    public final HomeActivity a;
    public final String b;

    public i60(HomeActivity activity, String speechText) {
        this.a = activity;
        this.b = speechText;
    }

    @Override
    public void a(AiAssistant.b answer) {
        if (!TextUtils.isEmpty(answer.c)) {
            a.speakText(answer.c);
        }
        if (!"CHAT".equals(answer.a)) {
            a.executeAction(answer);
        }
    }

    @Override
    public void b(String message) {
        a.processVoiceCommand(b);
    }
}
