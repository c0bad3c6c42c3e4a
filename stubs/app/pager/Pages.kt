// compile-only: R8 merged a node's settle call (with the caller's continuation) into SuspendTask.kt kind 9, which only
// ActionDispatcher (opcode 9) builds, and nothing builds ActionDispatcher.
package app.pager

import kotlin.coroutines.Continuation

abstract class Pages {
    companion object {
        @JvmStatic
        fun settle(controller: PageController, bounds: Any?, continuation: Continuation<Any?>): Any? =
            throw IllegalStateException("SuspendTask kind 9")
    }
}
