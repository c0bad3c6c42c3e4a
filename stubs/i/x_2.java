// Stands in for androidx.collection.MutableScatterMap as foundation's node reads it (a final class, so not extended):
// a = the metadata words (eight one-byte slot markers each, 0x80 empty), c = the values, a() = clear.
package i;

import java.util.Arrays;

public final class x_2 {
    public long[] a = {0x80808080808080FFL};
    public Object[] c = new Object[0];

    public void a() {
        Arrays.fill(a, 0x8080808080808080L);
        a[a.length - 1] = 0x80808080808080FFL;
        Arrays.fill(c, null);
    }
}
