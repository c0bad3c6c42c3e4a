package androidx.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.AIChatActivity;

/** Long press on a chat message: copies its text to the clipboard. */
public final class k implements vm.OnMessageLongClickListener {
    public final AIChatActivity a;

    public k(AIChatActivity activity) {
        this.a = activity;
    }

    @Override
    public void onMessageLongClick(in message, int position) {
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message.b));
            Toast.makeText(a, "已复制", Toast.LENGTH_SHORT).show();
        }
    }
}
