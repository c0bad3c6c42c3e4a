package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Delayed tasks (R8 lambda group z40). Kind 0: shortly after the home screen's fragments were
 * committed, the top style is applied and the top and bottom bars are shown as the orientation
 * wants.
 */
public final class z40 implements Runnable {
    public final int a;
    public final Object b;

    public z40(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                HomeActivity activity = (HomeActivity) b;
                if (activity.isFinishing()) {
                    return;
                }
                activity.applyTopStyle();
                activity.ensureTopBottomVisible();
                break;
            }
            default:
                break;
        }
    }
}
