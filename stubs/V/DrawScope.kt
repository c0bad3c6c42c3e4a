// Stands for Compose's DrawScope under its half-readable name: toPx(dp), getDrawContext() as the files' view (A.T0_2).
package V

import androidx.compose.ui.unit.Dp

interface DrawScope : androidx.compose.ui.graphics.drawscope.DrawScope {
    override val drawContext: A.T0_2

    fun toPx(dp: Float): Float = Dp(dp).toPx()
}
