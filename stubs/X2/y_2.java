// Forwards to kotlin.collections.MapsKt: K = mapCapacity, M = mapOf(pairs), P = plus(map, pair) (of W2.h_2 pairs).
package X2;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static int K(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static java.util.Map M(W2.h_2... pairs) {
        java.util.Map map = new java.util.LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (W2.h_2 pair : pairs) {
            map.put(pair.h, pair.i);
        }
        return map;
    }

    public static java.util.Map P(java.util.Map map, W2.h_2 pair) {
        return MapsKt.plus(map, new kotlin.Pair(pair.h, pair.i));
    }
}
