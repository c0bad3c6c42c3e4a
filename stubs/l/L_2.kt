// Stands for animation-core's SpringSpec (spring's result; an l.w_2): the real spec held by SpringOf.
package l

import androidx.compose.animation.core.FiniteAnimationSpec

interface L_2 : w_2

internal class SpringOf(@JvmField val real: FiniteAnimationSpec<Any?>) : L_2, FiniteAnimationSpec<Any?> by real {
    override fun equals(other: Any?): Boolean = other is SpringOf && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
