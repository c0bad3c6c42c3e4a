// Forwards to kotlin.jvm.functions.Function0: b = invoke. Also every plain spelling of Function0 the files cast to
// (app.functions.Action, functions.Action, l3.Function0), so a lambda of this kind crosses to them. A class that
// overrides invoke itself implements a_2.ByInvoke.
package l3;

public interface a_2 extends app.functions.Action {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }

    /** For a class that overrides invoke itself: b is its invoke. */
    interface ByInvoke extends a_2 {
        @Override
        default Object b() {
            return invoke();
        }
    }
}
