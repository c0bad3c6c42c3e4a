package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/** After a top style change (not "hidden"), the top fragment is rebuilt in the new style. */
public final class g50 implements Runnable {
    public final HomeActivity a;
    public final int b;

    public g50(HomeActivity activity, int style) {
        this.a = activity;
        this.b = style;
    }

    @Override
    public final void run() {
        if (a.dialogHelper != null) {
            a.dialogHelper.f(b);
        }
    }
}
