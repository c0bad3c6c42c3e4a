package androidx.base;

import android.text.TextUtils;
import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/** HomeActivity's use of the assistant's answer: runs the chosen action and speaks the reply. */
public final class j60 implements AiAssistant.a {
    public final HomeActivity a;

    public j60(HomeActivity activity) {
        this.a = activity;
    }

    @Override
    public void a(AiAssistant.b action) {
        if (action == null) {
            Log.w("HomeActivity", "AI助手无结果");
            a.speakText("抱歉，我没有理解");
            return;
        }
        if (!TextUtils.isEmpty(action.c)) {
            a.speakText(action.c);
        }
        a.executeAction(action);
    }
}
