// Forwards to kotlin.collections.CollectionsKt: B0 = takeLast, E0 = toList, l0 = drop, m0 = first, y0 = sorted.
package X2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static List B0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static List E0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List l0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object m0(List list) {
        return CollectionsKt.first(list);
    }

    public static List y0(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }
}
