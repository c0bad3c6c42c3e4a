// Forwards to kotlin.collections.CollectionsKt: B0 = takeLast, D0 = toIntArray, E0 = toList, F0 = toMutableList, l0 = drop, m0 = first, v0 = plus, y0 = sorted, z0 = sortedWith, o0 = getOrNull (index first), n0 = firstOrNull, j0 = chunked.
package X2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static List B0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static int[] D0(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List E0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList F0(Collection collection) {
        return new ArrayList(CollectionsKt.toMutableList(collection));
    }

    public static List l0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object m0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static List y0(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static ArrayList v0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static List z0(Iterable iterable, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object o0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object n0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static ArrayList j0(Iterable iterable, int size) {
        return new ArrayList(CollectionsKt.chunked(iterable, size));
    }
}
