// Stands for the block of ScatterSet.forEach as ActionRunner kind 0 hands it each element (a Function1): accept = invoke.
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ObjectSink extends Function1<Object, Unit> {
    default void accept(Object element) {
        invoke(element);
    }
}
