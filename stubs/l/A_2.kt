// Stands for animation-core's InfiniteRepeatableSpec: new l.A_2(animation, repeatMode) with the repeat mode's ordinal
// (0 Restart, 1 Reverse); the real spec (real) repeats as it does.
package l

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

class A_2(@JvmField val real: InfiniteRepeatableSpec<Any?>) : AnimationSpec<Any?> by real {
    @Suppress("UNCHECKED_CAST")
    constructor(animation: DurationBasedAnimationSpec<*>, repeatMode: Int) :
        this(infiniteRepeatable(animation as DurationBasedAnimationSpec<Any?>, RepeatMode.entries[repeatMode]))

    override fun equals(other: Any?): Boolean = other is A_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
