// compile-only: named by SuspendTask.kt kind 0, which no file builds; no caller shows what it does (the flow collector
// that kind hands its flow).
package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class CatalogEntry(arity: Int, completion: Continuation<Any?>?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw IllegalStateException("SuspendTask kind 0")
}
