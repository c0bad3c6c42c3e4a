package androidx.base;

import com.jalrezo.home.ui.activity.KuaiYingYongActivity;

/** UI tasks by kind. Kind 1: KuaiYingYongActivity's list gives focus to its first app. */
public final class ActivityRunnable implements Runnable {
    public final KuaiYingYongActivity activity;
    public final int kind;

    public ActivityRunnable(KuaiYingYongActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1 && !activity.isFinishing()) {
            ni0.a(activity.appList, 0);
        }
    }
}
