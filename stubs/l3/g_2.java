// Forwards to kotlin.jvm.functions.Function4: k = invoke; also app.functions.Function4 and functions.Function4, so
// values cross. A class that overrides invoke itself implements g_2.ByInvoke.
package l3;

public interface g_2 extends app.functions.Function4 {
    Object k(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return k(p1, p2, p3, p4);
    }

    /** For a class that overrides invoke itself: k is its invoke. */
    interface ByInvoke extends g_2 {
        @Override
        default Object k(Object p1, Object p2, Object p3, Object p4) {
            return invoke(p1, p2, p3, p4);
        }
    }
}
