// Forwards to kotlin.collections.CollectionsKt: listOfNotNull (of an array); build ends a ListBuilder (buildList).
package app.util;

import java.util.List;

import app.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ListBuilder build(ListBuilder builder) {
        return builder;
    }

    public static <T> List<T> listOfNotNull(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
