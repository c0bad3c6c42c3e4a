// Forwards to kotlinx.coroutines.flow's collect under the names the files give it, called with the caller's continuation:
// collect(flow, collector), collectAll(flow) = collect() (each value dropped).
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class Flows {
    private Flows() {
    }

    @SuppressWarnings("unchecked")
    public static Object collect(Flow<?> flow, FlowCollector<?> collector, Continuation<?> continuation) {
        return ((Flow<Object>) flow).collect((FlowCollector<Object>) collector, (Continuation<kotlin.Unit>) continuation);
    }

    @SuppressWarnings("unchecked")
    public static Object collectAll(Flow<?> flow, Continuation<?> continuation) {
        return FlowKt.collect(flow, (Continuation<kotlin.Unit>) continuation);
    }
}
