// Forwards to kotlin.jvm.functions.Function4: k = invoke; also app.functions.Function4 and functions.Function4, so values cross. A class that overrides invoke itself gets k from it.
package l3;

public interface g_2 extends app.functions.Function4 {
    default Object k(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return k(p1, p2, p3, p4);
    }
}
