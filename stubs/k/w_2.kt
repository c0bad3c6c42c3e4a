// Stands for animation's AnimatedVisibilityScope as the files' AnimatedVisibility content receives it: the served
// scope (real). content(fn) is the files' lambda as the served AnimatedVisibility calls it.
package k

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class w_2(@JvmField val real: AnimatedVisibilityScope) : AnimatedVisibilityScope by real {
    override fun equals(other: Any?): Boolean = other is w_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic
        fun content(block: Any?): Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
            r.scoped(block) { scope: AnimatedVisibilityScope -> w_2(scope) }
    }
}
