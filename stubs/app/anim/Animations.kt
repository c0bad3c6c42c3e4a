// compile-only: R8 merged the sheet's spring back (a spring spec, animateTo with the caller's continuation) into
// SuspendTask.kt kind 14, which nothing builds.
package app.anim

import kotlin.coroutines.Continuation

abstract class Animations {
    companion object {
        @JvmStatic
        fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any? =
            throw IllegalStateException("SuspendTask kind 14")

        @JvmStatic
        fun animateTo(value: AnimatedValue, target: Float, spec: Any?, block: Any?, continuation: Continuation<Any?>): Any? =
            throw IllegalStateException("SuspendTask kind 14")
    }
}
