/*
 * Subclass of e_2 built with 1; the constructor argument is not stored.
 */
package app.slots;

import I1.e_2;

public final class SlotNode extends e_2 {
    public SlotNode(Object obj) {
        super(1);
    }
}
