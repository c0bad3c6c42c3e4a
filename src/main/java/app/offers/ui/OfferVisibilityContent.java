/*
 * A composable body that emits a column whose modifier is wrapped by AerialPanel.withSwipeInput
 * and GlassUtils.applyLiquidGlass, then places an animated page area inside it. The column node is
 * set up through the composer's node calls. A CollectionActions kept in a composer slot serves as
 * the transitionSpec, and ModeContent carries the offer, time, visible flag and onDismiss into the
 * page content.
 */
package app.offers.ui;

import A.B0_2;

import app.aerial2.AerialPanel;
import app.home.CollectionActions;
import app.home.LauncherViewModel;
import app.home.Screen;
import app.task.GlassUtils;

import java.time.LocalDateTime;

public final class OfferVisibilityContent implements l3.f_2 {
    public final Screen offerType;
    public final LauncherViewModel offer;
    public final LocalDateTime time;
    public final boolean visible;
    public final l3.c_2 onDismiss;

    public OfferVisibilityContent(final Screen offerType, final LauncherViewModel offer, final LocalDateTime time, final boolean visible, final l3.c_2 onDismiss) {
        this.offerType = offerType;
        this.offer = offer;
        this.time = time;
        this.visible = visible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object e(final Object o, final Object o2, final Object o3) {
        final k.w_2 scope = (k.w_2) o;
        final A.v_2 composer = (A.v_2) o2;
        ((Integer) o3).intValue();
        final M.m_2 modifier = androidx.compose.foundation.layout.a_2.e(GlassUtils.applyLiquidGlass(AerialPanel.withSwipeInput(androidx.compose.foundation.layout.d_2.i(M.j_2.a, 300)), 24), 16);
        final r.r_2 column = r.p_2.a(r.f_2.b, M.b_2.t, composer, 0);
        // The 64-bit composer.T is folded into an int by XORing its high half into the low half.
        // For example, T = 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        final long key = composer.T;
        final int compositeKey = (int)(key ^ key >>> 32);
        final B0_2 locals = composer.l();
        final M.m_2 materialized = a.a_2.L(composer, modifier);
        k0.f_2.d.getClass();
        final k0.w_2 factory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(factory);
        }
        else {
            composer.l0();
        }
        A.b_2.x(composer, column, k0.e_2.e);
        A.b_2.x(composer, locals, k0.e_2.d);
        final k0.d_2 setCompositeKey = k0.e_2.f;
        if (composer.S_3 || !m3.i_2.a(composer.N(), compositeKey)) {
            A.k_2.F(compositeKey, composer, compositeKey, setCompositeKey);
        }
        A.b_2.x(composer, materialized, k0.e_2.c);
        // CollectionActions(16) is created only while the slot holds the empty marker. No input is
        // checked, so the same instance is kept across every recomposition.
        Object o4 = composer.N();
        if (o4 == A.o_2.a) {
            o4 = new CollectionActions(16);
            composer.i0(o4);
        }
        final l3.c_2 transitionSpec = (l3.c_2) o4;
        // Page content is built from this object's offer, time, visible and onDismiss and wrapped
        // under the fixed key 594341101. It is then passed with offerType and the remembered
        // transitionSpec to the animation call labelled cc-page.
        final I.e_2 pageContent = I.k_2.e(594341101, new ModeContent(this.offer, this.time, this.visible, this.onDismiss), composer);
        final int n2 = 1597824;
        androidx.compose.animation.a_2.a(this.offerType, null, transitionSpec, null, "cc-page", null, pageContent, composer, n2, 42);
        composer.p(true);
        return W2.o_2.a;
    }
}
