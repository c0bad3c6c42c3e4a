// Stands for kotlinx.coroutines.flow.MutableSharedFlow under the name the files give it and is one (the files' shared
// flows, z3.o_2, are); subscribe = collect.
package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface EventFlow : MutableSharedFlow<Any?> {
    companion object {
        @JvmStatic
        suspend fun subscribe(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
            flow.collect(collector)
        }
    }
}
