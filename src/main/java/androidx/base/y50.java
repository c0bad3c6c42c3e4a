package androidx.base;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** Delayed tasks (R8 lambda group y50). Kind 1: MyAppActivity back in front gets focus on the remembered app. */
public final class y50 implements Runnable {
    public final int kind;
    public final Object owner;

    public y50(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            MyAppActivity activity = (MyAppActivity) owner;
            if (activity.isFinishing() || activity.isDrawerOpen || activity.appRecyclerView == null
                    || activity.appRecyclerView.findFocus() != null) {
                return;
            }
            ni0.a(activity.appRecyclerView, Math.max(activity.savedFocusPosition, 0));
        }
    }
}
