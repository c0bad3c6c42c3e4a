// Forwards to kotlin.collections.MapsKt: K = mapCapacity.
package X2;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static int K(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
