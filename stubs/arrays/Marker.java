// Forwards to kotlin.collections.ArraysKt.fill: clear(array, from, to) fills the range with null.
package arrays;

import kotlin.collections.ArraysKt;

public final class Marker {
    private Marker() {
    }

    public static <T> void clear(T[] array, int fromIndex, int toIndex) {
        ArraysKt.fill(array, null, fromIndex, toIndex);
    }
}
