package androidx.base;

import android.view.KeyEvent;
import android.view.View;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Keys on AIChatActivity's input field: Enter sends the typed text; the remote's OK key opens the
 * keyboard.
 */
public final class o implements View.OnKeyListener {
    public final AIChatActivity a;

    public o(AIChatActivity activity) {
        this.a = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                a.sendTextMessage();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                a.focusInputAndShowKeyboard();
            }
            return true;
        }
        return false;
    }
}
