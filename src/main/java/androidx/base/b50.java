package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.MyAppActivity;

/**
 * Delayed tasks (R8 lambda group b50). Kind 0: after the home screen has spoken, its delayed
 * action 0 runs (the voice listening resumes). Kind 2: MyAppActivity's closed drawer gives focus
 * back to the app that had it.
 */
public final class b50 implements Runnable {
    public final int kind;
    public final Object owner;

    public b50(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HomeActivity) owner).postDelayedAction(0, 0L);
                break;
            case 2: {
                MyAppActivity activity = (MyAppActivity) owner;
                if (!activity.isFinishing() && !activity.isDrawerOpen) {
                    ni0.a(activity.appRecyclerView, Math.max(activity.savedFocusPosition, 0));
                }
                break;
            }
            default:
                break;
        }
    }
}
