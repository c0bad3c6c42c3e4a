// Forwards to foundation.layout's Arrangement under the name PinScreens gives it: top, spacedBy(dp).
package app.layouts

import androidx.compose.ui.unit.Dp

object Arrangement {
    @JvmField
    val top: r.b_2 = r.f_2.b

    @JvmStatic
    fun spacedBy(space: Float): Spacing = SpacingOf(androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(space)))
}
