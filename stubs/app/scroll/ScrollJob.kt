// compile-only: R8 merged a scroll job run with the caller's continuation into SuspendTask.kt kind 12, which nothing
// builds.
package app.scroll

import kotlin.coroutines.Continuation

abstract class ScrollJob {
    abstract fun run(continuation: Continuation<Any?>): Any?
}
