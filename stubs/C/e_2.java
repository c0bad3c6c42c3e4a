// Stands for androidx.compose.runtime.collection.MutableVector as the files read it: h = content, j = size,
// a(index, element) = add at index.
package C;

public class e_2 {
    public Object[] h;
    public int j;

    public e_2(Object[] content, int size) {
        this.h = content;
        this.j = size;
    }

    public void a(int index, Object element) {
        if (j == h.length) {
            h = java.util.Arrays.copyOf(h, Math.max(j * 2, 16));
        }
        System.arraycopy(h, index, h, index + 1, j - index);
        h[index] = element;
        j++;
    }
}
