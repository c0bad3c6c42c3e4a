package tasks;

import android.app.Activity;
import android.view.View;

/** Main-thread job of the remote server; kind 4 presses OK on another app's activity: clicks its focused view. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default:
                View focused = ((Activity) target).getWindow().getDecorView().findFocus();
                if (focused != null) focused.performClick();
        }
    }
}
