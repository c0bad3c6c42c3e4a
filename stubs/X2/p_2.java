// Forwards to kotlin.collections.CollectionsKt: e0 = collectionSizeOrDefault.
package X2;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    public static int e0(Iterable iterable, int orDefault) {
        return CollectionsKt.collectionSizeOrDefault(iterable, orDefault);
    }
}
