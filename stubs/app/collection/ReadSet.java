// Stands in for androidx.collection.MutableObjectIntMap (a final class, so not extended) as a derived state's read
// set: indexOfKey (the key's slot, or -1), values (the ints by slot), insert(value, key) sets the key's int.
package app.collection;

import java.util.Arrays;

public final class ReadSet {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public int size;

    public int indexOfKey(Object key) {
        for (int index = 0; index < size; index++) {
            if (keys[index] == null ? key == null : keys[index].equals(key)) {
                return index;
            }
        }
        return -1;
    }

    public void insert(int value, Object key) {
        int index = indexOfKey(key);
        if (index < 0) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            index = size++;
            keys[index] = key;
        }
        values[index] = value;
    }
}
