package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** FloatingButtonController (R8 name wg1): asks the floating button to show again. */
public final class wg1 {
    public static void g(Context context, String reason) {
        Intent intent = new Intent("com.jalrezo.home.SHOW_FLOATING_BUTTON");
        intent.putExtra("reason", reason);
        context.sendBroadcast(intent);
        Log.d("FloatingButtonController", "→ 发送显示悬浮框广播, 原因: " + reason);
    }
}
