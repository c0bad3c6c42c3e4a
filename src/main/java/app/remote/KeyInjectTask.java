package app.remote;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

/**
 * Hands a remote key to an activity on the main thread. Kind 0 dispatches the key code into the
 * activity (down, then up); kind 1 moves the focus in a View.FOCUS_* direction.
 */
public final class KeyInjectTask implements Runnable {
    public final Activity activity;
    public final int value;
    public final int kind;

    public KeyInjectTask(Activity activity, int value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, value, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, value, 0));
            return;
        }
        View root = activity.getWindow().getDecorView();
        View focused = root.findFocus();
        if (focused == null) {
            root.requestFocus(value);
            return;
        }
        View next = focused.focusSearch(value);
        if (next != null) next.requestFocus(value);
    }
}
