// Forwards to kotlin.collections: listOf (of an array) = CollectionsKt.listOf, contains = ArraysKt.contains.
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static boolean contains(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }
}
