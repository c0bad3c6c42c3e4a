// Stands for animation's AnimatedContentTransitionScope as an AnimatedContent transition spec receives it: the
// served scope (real). app.transitions.AnimatedContentScope is the same type.
package k

import androidx.compose.animation.AnimatedContentTransitionScope

open class q_2(@JvmField val real: AnimatedContentTransitionScope<*>) {
    override fun equals(other: Any?): Boolean = other is q_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
