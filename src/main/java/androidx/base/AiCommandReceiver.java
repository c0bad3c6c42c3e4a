package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives com.jalrezo.home.AI_COMMAND (sent by {@link gn#a}) and hands the command to its callback. */
public final class AiCommandReceiver extends BroadcastReceiver {
    /** Runs an AI command with its parameter. */
    public interface a {
        void a(String command, String param);
    }

    public final a a;

    public AiCommandReceiver(a callback) {
        this.a = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !gn.ACTION_AI_COMMAND.equals(intent.getAction())) {
            return;
        }
        String command = intent.getStringExtra(gn.EXTRA_COMMAND);
        String param = intent.getStringExtra(gn.EXTRA_PARAM);
        Log.d("ChatBridge", "收到AI命令: " + command + " " + param);
        if (command != null && a != null) {
            a.a(command, param != null ? param : "");
        }
    }
}
