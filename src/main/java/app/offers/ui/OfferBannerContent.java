/*
 * Stores the arguments for one AerialPanel.OfferPanel call and replays them each time it is
 * invoked with a composer. g ignores its integer argument and returns the Unit value.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.home.LauncherViewModel;
import app.home.Screen;

import java.time.LocalDateTime;

public final class OfferBannerContent implements l3.e_2 {
    public final boolean expanded;
    public final Screen offerType;
    public final LauncherViewModel offer;
    public final LocalDateTime time;
    public final l3.c_2 onDismiss;
    public final l3.a_2 modifier;
    public final boolean enabled;

    public OfferBannerContent(final boolean expanded, final Screen offerType, final LauncherViewModel offer, final LocalDateTime time, final l3.c_2 onDismiss, final l3.a_2 modifier, final boolean enabled, final int flags) {
        this.expanded = expanded;
        this.offerType = offerType;
        this.offer = offer;
        this.time = time;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        final A.v_2 composer = (A.v_2) o;
        ((Integer) o2).intValue();
        // The change value is built from the constant 1, independent of the flags argument given
        // to the constructor, which is never stored.
        final int $changed = A.b_2.A(1);
        AerialPanel.OfferPanel(this.expanded, this.offerType, this.offer, this.time, this.onDismiss, this.modifier, this.enabled, composer, $changed);
        return W2.o_2.a;
    }
}
