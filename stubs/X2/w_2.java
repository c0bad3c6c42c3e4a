// Forwards to kotlin.collections.EmptyMap: h = INSTANCE.
package X2;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class w_2 {
    public static final Map h = MapsKt.emptyMap();

    private w_2() {
    }
}
