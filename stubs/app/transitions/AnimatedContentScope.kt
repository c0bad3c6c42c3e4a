// Stands for animation's AnimatedContentTransitionScope (the receiver of an AnimatedContent transition spec) under the
// name MultiLambda gives it: the served scope (real).
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope

class AnimatedContentScope(@JvmField val real: AnimatedContentTransitionScope<*>) {
    override fun equals(other: Any?): Boolean = other is AnimatedContentScope && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
