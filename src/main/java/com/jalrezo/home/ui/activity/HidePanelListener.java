/*
 * Once the slide-out animation ends, makes the LivePlayActivity channel panel invisible, so it is
 * no longer drawn after it has moved off-screen.
 */
package com.jalrezo.home.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HidePanelListener extends AnimatorListenerAdapter {
    public final HidePanelRunnable runnable;

    public HidePanelListener(HidePanelRunnable hidePanelRunnable) {
        runnable = hidePanelRunnable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        runnable.outer.channelPanel.setVisibility(View.INVISIBLE);
    }
}
