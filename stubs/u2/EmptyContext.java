// Stands for the empty immutable list media3 hands a CueGroup on release (guava's ImmutableList.of()): EMPTY.
package u2;

import java.util.AbstractList;

public final class EmptyContext extends AbstractList<Object> {
    public static final EmptyContext EMPTY = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
