package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * ChatBridge: the broadcasts between the home screen and the AI chat window. The chat window's
 * receiver ({@link en}) takes com.jalrezo.home.VOICE_INPUT, the home screen's ({@link AiCommandReceiver})
 * com.jalrezo.home.AI_COMMAND.
 */
public final class gn {
    private static final String TAG = "ChatBridge";
    public static final String ACTION_AI_COMMAND = "com.jalrezo.home.AI_COMMAND";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_PARAM = "param";

    private gn() {
    }

    /** Asks the home screen to run an AI command, e.g. SHOW_HOT_MOVIES. */
    public static void a(Context context, String command, String param) {
        Intent intent = new Intent(ACTION_AI_COMMAND);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, command);
        intent.putExtra(EXTRA_PARAM, param);
        context.sendBroadcast(intent);
        Log.d(TAG, "发送AI命令: " + command + " " + param);
    }

    /** Shows text as the assistant's reply in the chat window. */
    public static void b(Context context, String text) {
        send(context, text, true);
    }

    /** Passes the user's (voice) input to the chat window. */
    public static void c(Context context, String text) {
        send(context, text, false);
    }

    /** Unregisters a receiver registered through the bridge; null or unregistered ones are ignored. */
    public static void d(Context context, BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
            Log.d(TAG, "✓ 接收器已注销");
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "接收器未注册: " + e.getMessage());
        }
    }

    private static void send(Context context, String text, boolean fromAi) {
        Intent intent = new Intent(en.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(en.EXTRA_TEXT, text);
        intent.putExtra(en.EXTRA_IS_AI, fromAi);
        context.sendBroadcast(intent);
        Log.d(TAG, (fromAi ? "发送AI回复: " : "发送语音输入: ") + text);
    }
}
