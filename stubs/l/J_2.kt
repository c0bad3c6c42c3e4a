// Stands for animation-core's SnapSpec (new l.J_2() = snap(): the value jumps to the target at once).
package l

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SnapSpec

class J_2 : w_2, FiniteAnimationSpec<Any?> by SnapSpec<Any?>() {
    override fun equals(other: Any?): Boolean = other is J_2

    override fun hashCode(): Int = J_2::class.hashCode()
}
