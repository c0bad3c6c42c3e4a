// Stands in for the int-set builder media3 uses (a growable int array): ensureCapacity, add, contents, size, build.
package sets;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class IntSetBuilder {
    public Object[] contents;
    public int size;

    public IntSetBuilder(int capacity) {
        contents = new Object[capacity];
    }

    public void ensureCapacity(int more) {
        if (size + more > contents.length) {
            contents = Arrays.copyOf(contents, Math.max(size + more, contents.length * 2));
        }
    }

    public void add(Object value) {
        ensureCapacity(1);
        contents[size++] = value;
    }

    public Set<Object> build() {
        return new HashSet<>(Arrays.asList(contents).subList(0, size));
    }
}
