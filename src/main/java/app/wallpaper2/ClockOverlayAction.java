/*
 * Captures every argument of one clock overlay call so it can be run later: g takes the first
 * argument it receives, passes it together with all nine stored fields to
 * ClockComposables.clockOverlay, and returns W2.o_2.a.
 */
package app.wallpaper2;

import app.core.OverlayInfo;
import java.time.LocalDateTime;

public final class ClockOverlayAction implements l3.e_2 {
    public final LocalDateTime timeState;
    public final OverlayInfo videoPlayer;
    public final boolean showBattery;
    public final boolean blinkColon;
    public final androidx.compose.ui.focus.FocusRequester slotConfig;
    public final l3.c_2 appendContent;
    public final l3.a_2 onPlayerError;
    public final M.m_2 modifier;
    public final boolean stackVertically;

    /**
     * The trailing changed argument is never stored, so g does not use the caller's value; it
     * passes a value derived from the fixed constant 24577 instead.
     */
    public ClockOverlayAction(LocalDateTime t, OverlayInfo vp, boolean sb, boolean bc, androidx.compose.ui.focus.FocusRequester sc, l3.c_2 ac, l3.a_2 also, M.m_2 alias, boolean stacked, int changed) {
        this.timeState = t;
        this.videoPlayer = vp;
        this.showBattery = sb;
        this.blinkColon = bc;
        this.slotConfig = sc;
        this.appendContent = ac;
        this.onPlayerError = also;
        this.modifier = alias;
        this.stackVertically = stacked;
    }

    @Override // l3.e_2
    public final Object g(Object obj, Object obj2) {
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).getClass();
        // obj2 is only type-checked (getClass throws if it is null), and its value has no effect
        // on the int handed to clockOverlay.
        int i2 = A.b_2.A(24577);

        ClockComposables.clockOverlay(this.timeState, this.videoPlayer, this.showBattery, this.blinkColon, this.slotConfig, this.appendContent, this.onPlayerError, this.modifier, this.stackVertically, composer, i2);
        return W2.o_2.a;
    }
}
