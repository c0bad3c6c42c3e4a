// Forwards to foundation.layout's Arrangement under the name ScreenComposablesKt gives it: TOP, START, spacedBy(dp).
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmField
    val TOP: r.b_2 = r.f_2.b

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun spacedBy(space: Float): Spacing = SpacingOf(Arrangement.spacedBy(Dp(space)))
}
