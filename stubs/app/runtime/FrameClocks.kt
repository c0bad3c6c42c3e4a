// compile-only: R8 merged the frame clock of a coroutine context and its frame wait into SuspendTask.kt kind 10, which
// nothing builds.
package app.runtime

import app.anim.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class FrameClocks {
    abstract fun awaitFrame(request: Request, continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun clockOf(context: CoroutineContext): FrameClocks = throw IllegalStateException("SuspendTask kind 10")
    }
}
