// Forwards to kotlin.jvm.functions.Function3: e = invoke; also functions.Function3 and l3.Function3, so values
// cross. A class that overrides invoke itself implements f_2.ByInvoke.
package l3;

public interface f_2 extends functions.Function3, l3.Function3 {
    Object e(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }

    /** For a class that overrides invoke itself: e is its invoke. */
    interface ByInvoke extends f_2 {
        @Override
        default Object e(Object p1, Object p2, Object p3) {
            return invoke(p1, p2, p3);
        }
    }
}
