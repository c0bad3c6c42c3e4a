package androidx.base;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalrezo.home.ui.activity.AIChatActivity;

/** The keyboard's send / done / go action on AIChatActivity's input field sends the text. */
public final class p implements TextView.OnEditorActionListener {
    public final AIChatActivity a;

    public p(AIChatActivity activity) {
        this.a = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO) {
            a.sendTextMessage();
            return true;
        }
        return false;
    }
}
