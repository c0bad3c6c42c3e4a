package androidx.base;

import android.text.TextUtils;
import android.util.Log;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * AIChatActivity's use of the dialogue service's answer (on the UI thread): the reply is shown
 * and stored as an assistant message (its action as the message type, the reply as the text to
 * speak); an action other than "CHAT" is handed to the home screen to run. A failure is shown as
 * an apology.
 */
public final class u implements AiChatManager.a {
    public final AIChatActivity a;
    public final String b;

    public u(AIChatActivity activity, String voiceText) {
        this.a = activity;
        this.b = voiceText;
    }

    @Override
    public void a(AiAssistant.b answer) {
        String action = TextUtils.isEmpty(answer.a) ? "CHAT" : answer.a;
        String reply = answer.c == null ? "" : answer.c;
        Log.d("AIChatActivity", "AI回复: action=" + action + ", reply=" + reply);
        if (!reply.isEmpty()) {
            a.addChatMessage(reply, action, reply);
        }
        if (!"CHAT".equals(action)) {
            gn.a(a, action, answer.b == null ? "" : answer.b);
        }
    }

    @Override
    public void b(String message) {
        Log.e("AIChatActivity", "AI回复失败: " + message + " (" + b + ")");
        a.addChatMessage("抱歉，AI服务暂时不可用", "CHAT", "");
    }
}
