// Stands for animation-core's FiniteAnimationSpec (the real interface): springs, snaps and tweens the files pick
// between. SpecOf wraps a real spec under this name.
package l

import androidx.compose.animation.core.FiniteAnimationSpec

interface w_2 : FiniteAnimationSpec<Any?>

internal class SpecOf(@JvmField val real: FiniteAnimationSpec<Any?>) : w_2, FiniteAnimationSpec<Any?> by real {
    override fun equals(other: Any?): Boolean = other is SpecOf && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
