// Stands for kotlinx.coroutines.flow.FlowCollector and is one: i = emit.
package z3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface e_2 extends FlowCollector<Object> {
    Object i(Object value, Continuation continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return i(value, continuation);
    }
}
