// Forwards to kotlin.collections.CollectionsKt: D0 = toIntArray, E0 = toList, F0 = toMutableList.
package X2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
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
}
