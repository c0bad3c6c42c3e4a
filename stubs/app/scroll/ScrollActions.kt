// compile-only: R8 merged an animated scroll by a delta (with the caller's continuation) into SuspendTask.kt kind 4,
// which only ActionRunner kind 15 builds, and nothing builds that kind.
package app.scroll

import app.anim.AnimSpec
import app.pager.PageState
import kotlin.coroutines.Continuation

abstract class ScrollActions {
    companion object {
        @JvmStatic
        fun animateBy(state: PageState, delta: Int, spec: AnimSpec, continuation: Continuation<Any?>): Any? =
            throw IllegalStateException("SuspendTask kind 4")
    }
}
