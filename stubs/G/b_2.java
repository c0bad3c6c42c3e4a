// Stands for the runtime's PersistentOrderedSet as kind 0 reads it: h = first, i = last, j = the links of each
// element (a copy-on-write map: a(key, links) = a new map with that entry).
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package G;

import java.util.HashMap;

public final class b_2 implements D.b_2 {
    public final Object h;
    public final Object i;
    public final Links j;

    public b_2(Object first, Object last, Links links) {
        this.h = first;
        this.i = last;
        this.j = links;
    }

    public boolean isEmpty() {
        return j.isEmpty();
    }

    /** The set without one element, its neighbours linked to each other. */
    public b_2 without(Object element) {
        a_2 links = (a_2) j.get(element);
        if (links == null) {
            return this;
        }
        Links rest = new Links();
        rest.putAll(j);
        rest.remove(element);
        if (links.a != H.b_2.a) {
            a_2 previous = (a_2) rest.get(links.a);
            rest.put(links.a, new a_2(previous.a, links.b));
        }
        if (links.b != H.b_2.a) {
            a_2 next = (a_2) rest.get(links.b);
            rest.put(links.b, new a_2(links.a, next.b));
        }
        Object first = h == element ? links.b : h;
        Object last = i == element ? links.a : i;
        return new b_2(first, last, rest);
    }

    public static final class Links extends HashMap<Object, Object> {
        public Links a(Object key, Object value) {
            Links copy = new Links();
            copy.putAll(this);
            copy.put(key, value);
            return copy;
        }
    }
}
