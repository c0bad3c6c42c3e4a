// Stands for androidx.compose.ui.unit.Density (an interface; the files' short members on it): a = density,
// g = fontScale, p = Dp.toPx, C = Dp.roundToPx. of(d) gives the files' view of a real Density. Also graphics.DrawScope,
// another name the files give a Density.
package F0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface c_2 : graphics.DrawScope {
    fun a(): Float = density

    fun g(): Float = fontScale

    fun p(dp: Float): Float = Dp(dp).toPx()

    fun C(dp: Float): Int = Dp(dp).roundToPx()

    private class Of(val real: Density) : c_2, Density by real

    companion object {
        @JvmStatic
        fun of(density: Density): c_2 = density as? c_2 ?: Of(density)
    }
}
