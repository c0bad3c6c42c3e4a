// Stands for produceState's effect block (a suspend lambda the files build with a kind): it runs the producer in a
// ProduceStateScope (A.D0_2) over the state, in the effect's scope. Kind 1 loads the storage size, kind 2 a tile's
// preview; both run the same way.
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateCollector implements Function2<Object, Object, Object> {
    public final Object producer;
    public final Object state;
    public final int kind;

    public StateCollector(Object producer, Object state, Continuation<?> completion, int kind) {
        this.producer = producer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        A.D0_2 producerScope = new A.D0_2((androidx.compose.runtime.MutableState<Object>) state,
                ((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
        return ((Function2<Object, Object, Object>) producer).invoke(producerScope, continuation);
    }
}
