package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/** Callback of the home screen's AI command receiver: the command is run as an assistant action. */
public final class e50 implements AiCommandReceiver.a {
    public final HomeActivity a;

    public e50(HomeActivity activity) {
        this.a = activity;
    }

    @Override
    public final void a(final String command, final String param) {
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a.executeAction(new AiAssistant.b(command, param, ""));
            }
        });
    }
}
