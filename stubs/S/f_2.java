// Forwards to the Kotlin stdlib functions R8 merged into one class: I = lazy, n = compareValues.
package S;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    public static Lazy I(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static int n(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
