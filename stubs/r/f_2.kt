// Forwards to foundation.layout's Arrangement: a = Start, b = Top, g = spacedBy(dp as float).
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: b_2 = VerticalOf(Arrangement.Top)

    @JvmStatic
    fun g(space: Float): d_2 = SpacedOf(Arrangement.spacedBy(Dp(space)))
}
