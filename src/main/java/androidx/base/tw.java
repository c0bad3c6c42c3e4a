package androidx.base;

import com.jalrezo.home.ui.activity.MyAppActivity;

/** Delayed tasks (R8 lambda group tw). Kind 1: MyAppActivity's shown app list takes focus on its first app. */
public final class tw implements Runnable {
    public final int kind;
    public final Object owner;

    public tw(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            MyAppActivity activity = (MyAppActivity) owner;
            if (!activity.isFinishing() && !activity.isDrawerOpen && activity.appRecyclerView != null
                    && activity.appRecyclerView.findFocus() == null) {
                ni0.a(activity.appRecyclerView, 0);
            }
        }
    }
}
