// compile-only: R8 merged a flow collector (kind 2 of a lambda group: the produce-state scope, a transition state and a
// flag) into TileExportTask.kt kind 10, which nothing builds.
package A3

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER", "ClassName")
class z_2(producer: A.D0_2, state: l.b0_2, flag: A.l0_2, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw IllegalStateException("TileExportTask kind 10")
}
