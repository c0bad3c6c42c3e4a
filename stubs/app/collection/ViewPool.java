// Stands for androidx.compose.runtime.collection.MutableVector as the Compose views' registry uses it: a = content, b = size.
package app.collection;

public final class ViewPool {
    public Object[] a = new Object[16];
    public int b;

    public synchronized void add(Object item) {
        if (b == a.length) a = java.util.Arrays.copyOf(a, b * 2);
        a[b++] = item;
    }

    public synchronized void remove(Object item) {
        for (int i = 0; i < b; i++) {
            if (a[i] == item) {
                System.arraycopy(a, i + 1, a, i, b - i - 1);
                a[--b] = null;
                return;
            }
        }
    }
}
