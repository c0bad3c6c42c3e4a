// Stands for androidx.compose.runtime.ProvidableCompositionLocal: it holds the real one (new n1_2(defaultFactory) makes
// a staticCompositionLocalOf). a = provides. A local whose values the files read under a short type (a Density as
// F0.c_2, …) is made with the function that gives the value that type; the composer's consume (A.v_2.j) applies it.
package A;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class n1_2 {
    public final ProvidableCompositionLocal<Object> real;
    private final Function1<Object, Object> adapt;

    @SuppressWarnings("unchecked")
    public n1_2(ProvidableCompositionLocal<?> real, Function1<Object, Object> adapt) {
        this.real = (ProvidableCompositionLocal<Object>) real;
        this.adapt = adapt;
    }

    public n1_2(ProvidableCompositionLocal<?> real) {
        this(real, null);
    }

    @SuppressWarnings("unchecked")
    public n1_2(Function0<?> defaultFactory) {
        this(CompositionLocalKt.staticCompositionLocalOf((Function0<Object>) defaultFactory), null);
    }

    public final F0_2 a(Object value) {
        return new F0_2(real.provides(app.main.ComposeNode.unwrap(value)));
    }

    /** The value the composer reads, under the files' type. */
    public final Object read(androidx.compose.runtime.Composer composer) {
        Object value = composer.consume(real);
        return adapt != null ? adapt.invoke(value) : value;
    }
}
