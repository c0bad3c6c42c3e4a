/*
 * Slides the LivePlayActivity channel panel out to the left by animating its left margin from 0 to
 * minus its layout width over 200 ms. HidePanelListener then hides the panel.
 */
package com.jalrezo.home.ui.activity;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.jalrezo.home.ui.tv.widget.ViewObj;

public final class HidePanelRunnable implements Runnable {

    public final LivePlayActivity outer;

    public HidePanelRunnable(LivePlayActivity livePlayActivity) {
        outer = livePlayActivity;
    }

    @Override
    public final void run() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) outer.channelPanel.getLayoutParams();

        // Only a visible panel is animated, so running this while the panel is already hidden does
        // nothing.
        if (outer.channelPanel.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofObject(
                    new ViewObj(outer.channelPanel, params),
                    "marginLeft",
                    new IntEvaluator(),
                    0, -outer.channelPanel.getLayoutParams().width);
            animator.setDuration(200);
            animator.addListener(new HidePanelListener(HidePanelRunnable.this));
            animator.start();
        }
    }
}
