package androidx.base;

import android.util.Log;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Result of the AI assistant's start-up check on the home screen: without the service the
 * assistant is dropped and voice commands are matched locally.
 */
public final class h60 implements tw0.a {
    public final HomeActivity a;

    public h60(HomeActivity activity) {
        this.a = activity;
    }

    @Override
    public final void a(boolean available) {
        if (available) {
            Log.d("HomeActivity", "✓ AI智能助手服务可用");
        } else {
            Log.w("HomeActivity", "⚠️ AI智能助手服务不可用，降级到本地命令匹配");
            a.aiAssistant = null;
        }
    }
}
