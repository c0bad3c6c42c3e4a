// Forwards to Kotlin stdlib statics that R8 merged into one class: I = lazy, J = listOf, K = listOf(vararg), k = closeFinally, M = listOfNotNull, m = compareBy, n = compareValues, X = setOf.
package S;

import java.io.Closeable;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    public static W2.l_2 I(Function0 initializer) {
        Lazy lazy = LazyKt.lazy(initializer);
        return new W2.l_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static List K(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int n(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static java.util.List J(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static java.util.List M(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    public static java.util.Set X(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    public static java.util.Comparator m(kotlin.jvm.functions.Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
