// Stands for kotlinx.coroutines.flow.MutableSharedFlow under the name the files give it and is one (the files' shared
// flows, z3.o_2, are); subscribe = collect, called with the caller's continuation (app.flow.Flows).
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface EventFlow : MutableSharedFlow<Any?> {
    companion object {
        @JvmStatic
        fun subscribe(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
            Flows.collect(flow, collector, continuation)
    }
}
