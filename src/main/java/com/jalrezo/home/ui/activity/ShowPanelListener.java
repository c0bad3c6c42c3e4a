/*
 * When the panel slide-in ends, restarts LivePlayActivity's auto-hide countdown. Removing the
 * pending autoHideTask first keeps only one scheduled, so the panel hides 5 s after the latest
 * show.
 */
package com.jalrezo.home.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowPanelListener extends AnimatorListenerAdapter {
    public final ShowPanelRunnable runnable;

    public ShowPanelListener(ShowPanelRunnable showPanelRunnable) {
        runnable = showPanelRunnable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        runnable.outer.handler.removeCallbacks(runnable.outer.autoHideTask);
        runnable.outer.handler.postDelayed(runnable.outer.autoHideTask, 5000L);
    }

}
