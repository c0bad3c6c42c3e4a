// Forwards to kotlin.jvm.functions.Function2: g = invoke. Also the plain spellings of Function2 the files cast to
// (app.functions.Function2, functions.Function2, l3.Function2), so a lambda of this kind crosses to them. A class
// that overrides invoke itself implements e_2.ByInvoke.
package l3;

public interface e_2 extends app.functions.Function2 {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }

    /** For a class that overrides invoke itself: g is its invoke. */
    interface ByInvoke extends e_2 {
        @Override
        default Object g(Object p1, Object p2) {
            return invoke(p1, p2);
        }
    }
}
