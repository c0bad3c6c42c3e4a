// Stands for a state setter lambda (value) -> Unit as the files call it: set = invoke.
package app.values;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Setter extends Function1<Object, Unit> {
    default void set(Object value) {
        invoke(value);
    }
}
