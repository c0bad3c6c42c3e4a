// Stands for kotlin.collections.builders.ListBuilder (a final Kotlin class, the builder behind buildList): a mutable
// list with an initial capacity; app.util.CollectionUtils.build ends it.
package app.collections.builders;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList<Object> {
    public ListBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
