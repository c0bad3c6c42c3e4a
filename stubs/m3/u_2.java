// Stands for kotlin.jvm.internal.SpreadBuilder (whose list is private; the code reads it as field a):
// f = add, g = addSpread (the elements of an array), a = the elements so far.
package m3;

import java.util.ArrayList;
import java.util.Collections;

public final class u_2 {
    public final ArrayList a;

    public u_2(int size) {
        this.a = new ArrayList(size);
    }

    public void f(Object element) {
        a.add(element);
    }

    public void g(Object[] elements) {
        if (elements != null) {
            Collections.addAll(a, elements);
        }
    }
}
