/*
 * A coroutine body that calls UpdatePrompt.request(1) when an error should be shown for an offer
 * other than UpdateOffer. g copies it onto the given continuation through l and runs the copy's o,
 * then returns Unit whatever o returned.
 */
package app.offers.ui;

import app.offers.OfferType;
import app.update.UpdatePrompt;

public final class OfferUpdateCheck extends d3.i_2 implements l3.e_2 {
    public final boolean showError;
    public final OfferType offerType;

    public OfferUpdateCheck(final boolean showError, final OfferType offerType, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.showError = showError;
        this.offerType = offerType;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        final kotlin.Unit unit = W2.o_2.a;
        ((OfferUpdateCheck) this.l((kotlin.coroutines.Continuation) o2, (w3.z_2) o)).o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(final kotlin.coroutines.Continuation continuation, final Object o) {
        return new OfferUpdateCheck(this.showError, this.offerType, continuation);
    }

    @Override
    public final Object o(final Object o) {
        S0.b_2.G(o);
        // Both conditions must hold. When showError is false, or the type is UpdateOffer, nothing
        // is requested and only Unit is returned.
        if (this.showError && this.offerType != OfferType.UpdateOffer) {
            UpdatePrompt.request(1);
        }
        return W2.o_2.a;
    }
}
