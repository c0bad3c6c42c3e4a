// Forwards to kotlin.jvm.functions.Function1: a = invoke. Also every plain spelling of Function1 the files cast to
// (app.functions.Callback/Function1, functions.Callback, l3.Function1, app.compose.Callback). A class that overrides
// invoke itself implements c_2.ByInvoke.
package l3;

public interface c_2 extends app.functions.Callback {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }

    /** For a class that overrides invoke itself: a is its invoke. */
    interface ByInvoke extends c_2 {
        @Override
        default Object a(Object p1) {
            return invoke(p1);
        }
    }
}
