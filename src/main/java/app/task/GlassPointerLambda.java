/*
 * Restart lambda that calls AerialPanel.ClickableCard again with the content, modifier, enabled
 * flag, focus requester, radius, click handler and indication captured at construction. The
 * Integer argument is unboxed and ignored, and the composer argument is cast and passed through.
 */
package app.task;

import W2.Unit;

import app.aerial2.AerialPanel;

import l3.Function0;
import l3.Function1;
import l3.Function2;

public final class GlassPointerLambda implements l3.e_2.ByInvoke {
    public final I.e_2 indication;
    public final int flags2;
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusRequester interaction;
    public final M.m_2 modifier;
    public final float radius;
    public final Function0 content;
    public final Function1 onClick;
    public final int flags;

    public GlassPointerLambda(Function0 content, M.m_2 modifier, boolean enabled, androidx.compose.ui.focus.FocusRequester interaction, float radius, Function1 onClick, I.e_2 indication, int flags, int flags2) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.radius = radius;
        this.onClick = onClick;
        this.indication = indication;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // flags gets its lowest bit set before going through A.b_2.A, while flags2 is passed
        // unchanged.
        int updatedFlags = A.b_2.A(this.flags | 1);
        AerialPanel.ClickableCard(this.content, this.modifier, this.enabled, this.interaction, this.radius, this.onClick, this.indication, (A.v_2) composer, updatedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
