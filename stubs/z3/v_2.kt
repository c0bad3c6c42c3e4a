// Forwards to kotlinx.coroutines.flow's statics (FlowKt) under their short names: a = MutableSharedFlow with its
// defaults (extraBufferCapacity given; mask bit 0: replay 0, bit 2: onBufferOverflow SUSPEND); g = first(predicate).
// An object, so the Kotlin files can name it as the Java ones do. f: compile-only, R8 merged a flow's terminal call into
// TileExportTask.kt kind 2, which nothing builds.
package z3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object v_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(extraBufferCapacity: Int, mask: Int): o_2 = o_2(MutableSharedFlow(extraBufferCapacity = extraBufferCapacity))

    /** Waits for the first value the files' suspend predicate (a compiled suspend lambda) accepts. */
    @JvmStatic
    suspend fun g(flow: Flow<Any?>, predicate: Function2<Any?, Any?, Any?>): Any? =
        flow.first { value -> suspendCoroutineUninterceptedOrReturn<Any?> { cont -> predicate.invoke(value, cont) } as Boolean }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun f(flow: m2.e_2): Any? = throw IllegalStateException("TileExportTask kind 2")
}
