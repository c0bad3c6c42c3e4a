// Forwards to kotlin.jvm.functions.Function3: e = invoke; also functions.Function3 and l3.Function3, so values cross. A class that overrides invoke itself gets e from it.
package l3;

public interface f_2 extends functions.Function3, l3.Function3 {
    default Object e(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }
}
