package androidx.base;

import android.animation.Animator;
import android.view.View;

import com.jalrezo.home.ui.activity.BofangqiActivity;

/**
 * Top bar animation of BofangqiActivity: an expand shows the bar as it starts; at the end the
 * finished state is kept in layoutMode (1 collapsed, 0 shown) and a collapsed bar is hidden.
 */
public final class vk implements Animator.AnimatorListener {
    public final BofangqiActivity a;
    public final boolean b;

    public vk(BofangqiActivity activity, boolean down) {
        this.a = activity;
        this.b = down;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!b) {
            a.topLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        a.layoutMode = (byte) (b ? 1 : 0);
        if (b) {
            a.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
