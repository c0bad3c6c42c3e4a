// Stands for animation-core's DecayAnimationSpec (of Float): the real spec (real) decaying as it does.
package l

import androidx.compose.animation.core.DecayAnimationSpec

class t_2(@JvmField val real: DecayAnimationSpec<Float>) : DecayAnimationSpec<Float> by real {
    override fun equals(other: Any?): Boolean = other is t_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
