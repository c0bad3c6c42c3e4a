/*
 * Comparator whose mode picks the rule. Mode 0 orders Network values by whether they equal the
 * wrapped network. Mode 1 applies a wrapped Comparator and breaks ties on field c through D_2.Y.
 * Any other mode applies a wrapped OrderComparator and breaks ties on field g. Wrapping a mode-1
 * instance in a default-mode one gives a three-level order.
 */
package app.media;

import android.net.Network;

import java.util.Comparator;

import k0.D_2;
import r0.o_2;

public final class OrderComparator implements Comparator {
    public final int mode;
    public final Object wrapped;

    public OrderComparator(int mode, Object obj) {
        this.mode = mode;
        this.wrapped = obj;
    }

    /**
     * This constructor fixes mode 1, so wrapped must be a Comparator.
     */
    public OrderComparator(Comparator wrapped) {
        this.mode = 1;
        this.wrapped = wrapped;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The wrapped network sorts first.
                Network network = (Network) this.wrapped;
                // obj2's result is passed first, the reverse of the argument order in the other
                // modes.
                return S.f_2.n(Boolean.valueOf(m3.i_2.a((Network) obj2, network)), Boolean.valueOf(m3.i_2.a((Network) obj, network)));
            case 1:
                Comparator comparator = (Comparator) this.wrapped;
                int compare = comparator.compare(obj, obj2);
                if (compare == 0) {
                    D_2 d22 = ((o_2) obj).c;
                    D_2 d23 = ((o_2) obj2).c;
                    compare = D_2.Y.compare(d22, d23);
                }
                return compare;
            default:
                OrderComparator orderComparator = (OrderComparator) this.wrapped;
                int compare2 = orderComparator.compare(obj, obj2);
                // The tie-break on g runs only when the wrapped comparator returns 0.
                return compare2 == 0 ? S.f_2.n(Integer.valueOf(((o_2) obj).g), Integer.valueOf(((o_2) obj2).g)) : compare2;
        }
    }
}
