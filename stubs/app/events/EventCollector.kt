// compile-only: R8 merged a flow collector (kind 0 of a lambda group, over an ObjectRef and the hub) into SuspendTask.kt
// kind 15, which nothing builds.
package app.events

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class EventCollector(holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, kind: Int, hub: EventHub) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw IllegalStateException("SuspendTask kind 15")
}
