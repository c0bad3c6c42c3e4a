// Stands for foundation.layout's BoxWithConstraintsScope as the files' BoxWithConstraints content receives it: the
// served scope (real) with a = Modifier.align(alignment), b = maxHeight, c = maxWidth (dp as float). content(fn) is
// the files' lambda as the served BoxWithConstraints calls it (scope wrapped, the files' composer handed in).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r.out

class c_2(@JvmField val real: BoxWithConstraintsScope) : BoxWithConstraintsScope by real {
    fun a(alignment: Alignment) = with(real) { Modifier.align(alignment) }.out()

    fun b(): Float = real.maxHeight.value

    fun c(): Float = real.maxWidth.value

    override fun equals(other: Any?): Boolean = other is c_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic
        fun content(block: Any?): Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
            r.scoped(block) { scope: BoxWithConstraintsScope -> c_2(scope) }
    }
}
