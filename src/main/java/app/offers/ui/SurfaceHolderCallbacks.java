/*
 * Groups several single-argument callbacks over two shared state holders. caseId picks both the
 * behaviour and what primary and secondary hold. One case turns a step delta into limit or move
 * feedback and forwards it. Two cases create a SurfaceView, store it and pass it to the player if
 * one is present. Two cases pass a view to the player and clear the other holder, and one returns
 * a SurfaceDisposer for a DisposableEffect.
 */
package app.offers.ui;

import A.S_2;
import A.l0_2;
import A.m1_2;

import android.content.Context;
import android.view.SurfaceView;

import app.aerial2.AerialPanel;
import app.feedback.FeedbackKind;
import app.wallpaper2.SurfaceDisposer;

public final class SurfaceHolderCallbacks implements l3.c_2 {
    public final int caseId;
    /**
     * In case 0, primary holds the float progress and secondary holds the delta callback. In cases
     * 1 and 4, primary receives the new view and secondary holds the player. In case 2 and the
     * default, primary holds the player and secondary is cleared.
     */
    public final l0_2 primary;
    public final l0_2 secondary;

    public SurfaceHolderCallbacks(l0_2 primary, l0_2 secondary, int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object a(Object argument) {
        switch (caseId) {
            case 0:
                {
                    Integer delta = (Integer) argument;
                    int direction = delta;
                    m1_2 progress = this.primary;
                    // At either end of the range play the limit feedback instead of the move feedback
                    if (direction > 0 && ((Number) progress.getValue()).floatValue() >= 0.999F
                            || direction < 0 && ((Number) progress.getValue()).floatValue() <= 0.001F) {
                        // lastThrottledTime is set to lastMoveTime before the Limit feedback
                        // plays. The Move branch leaves it untouched.
                        AerialPanel.lastThrottledTime = AerialPanel.lastMoveTime;
                        AerialPanel.playFeedback(9, FeedbackKind.Limit);
                    } else {
                        AerialPanel.playFeedback(AerialPanel.moveEffect, FeedbackKind.Move);
                    }
                    ((l3.c_2) secondary.getValue()).a(delta);
                    return W2.o_2.a;
                }
            case 1:
                {
                    Context context = (Context) argument;
                    m3.i_2.e(context, "ctx");
                    SurfaceView surfaceView = new SurfaceView(context);
                    // The view is stored before the player lookup, so it is kept even when no
                    // player exists yet.
                    this.primary.setValue(surfaceView);
                    o1.q_2 player = (o1.q_2) secondary.getValue();
                    if (player != null) {
                        ((o1.C_2) player).R(surfaceView);
                    }
                    return surfaceView;
                }
            case 2:
                {
                    SurfaceView surfaceView = (SurfaceView) argument;
                    m3.i_2.e(surfaceView, "it");
                    o1.q_2 player = (o1.q_2) this.primary.getValue();
                    if (player != null) {
                        ((o1.C_2) player).o(surfaceView);
                    }
                    // secondary is cleared after the player call, whether or not a player was
                    // present.
                    secondary.setValue(null);
                    return W2.o_2.a;
                }
            case 3:
                m3.i_2.e((S_2) argument, "$this$DisposableEffect");
                // The disposer receives both holders, with 1 as its case value.
                return new SurfaceDisposer(this.primary, 1, secondary);
            case 4:
                {
                    Context context = (Context) argument;
                    m3.i_2.e(context, "ctx");
                    SurfaceView surfaceView = new SurfaceView(context);
                    // Same steps as case 1: the view is stored first, then passed to R only when a
                    // player is present.
                    this.primary.setValue(surfaceView);
                    o1.q_2 player = (o1.q_2) secondary.getValue();
                    if (player != null) {
                        ((o1.C_2) player).R(surfaceView);
                    }
                    return surfaceView;
                }
            default:
                {
                    SurfaceView surfaceView = (SurfaceView) argument;
                    m3.i_2.e(surfaceView, "it");
                    o1.q_2 player = (o1.q_2) this.primary.getValue();
                    if (player != null) {
                        ((o1.C_2) player).o(surfaceView);
                    }
                    // As in case 2, secondary is cleared even when primary held no player.
                    secondary.setValue(null);
                    return W2.o_2.a;
                }
        }
    }
}
