// Stands for animation-core's TweenSpec: the real spec (real) tweening as it does.
package l

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.TweenSpec

open class e0_2(@JvmField val real: TweenSpec<Any?>) : w_2, DurationBasedAnimationSpec<Any?> by real {
    override fun equals(other: Any?): Boolean = other is e0_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
