// Forwards to kotlin.collections.CollectionsKt.listOf (of an array).
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
