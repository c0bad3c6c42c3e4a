// Forwards to kotlin.collections.CollectionsKt: elementOf = firstOrNull (of a list).
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T elementOf(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
