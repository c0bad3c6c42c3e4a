// Forwards to kotlin.collections: J = CollectionsKt.listOf(vararg), a0 = ArraysKt.asList (an array as a list, its order kept).
package X2;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> a0(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
