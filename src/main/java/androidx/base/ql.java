package androidx.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalrezo.home.ui.activity.AIChatActivity;

/**
 * Runnables, one per kind: 2 when voice input arrives in AIChatActivity, the input field is
 * emptied, loses focus and the keyboard is hidden.
 */
public final class ql implements Runnable {
    public final int a;
    public final Object b;

    public ql(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void run() {
        switch (a) {
            case 2: {
                AIChatActivity activity = (AIChatActivity) b;
                if (activity.inputEdit == null) {
                    return;
                }
                activity.inputEdit.setText("");
                activity.inputEdit.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
                }
                break;
            }
            default:
                break;
        }
    }
}
