// Forwards to kotlin.Unit: a = INSTANCE.
package W2;

import kotlin.Unit;

public final class o_2 {
    public static final Unit a = Unit.INSTANCE;

    private o_2() {
    }
}
