// Stands in for Guava's ObjectArrays.checkElementsNotNull, as media3 calls it: the first n elements must not be null.
package sets;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Object[] checkElementsNotNull(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
