// Stands for androidx.compose.runtime.collection.MutableVector as the files read it: h = content, j = size.
package C;

public class e_2 {
    public Object[] h;
    public int j;

    public e_2(Object[] content, int size) {
        this.h = content;
        this.j = size;
    }
}
