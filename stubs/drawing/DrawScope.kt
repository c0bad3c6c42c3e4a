// Stands for Compose's DrawScope under an invented name: getSize (packed), toPx(dp), layer = drawContext (ui.LayerSlot).
package drawing

import androidx.compose.ui.unit.Dp

interface DrawScope : androidx.compose.ui.graphics.drawscope.DrawScope {
    fun getSize(): Long = size.packedValue

    fun toPx(dp: Float): Float = Dp(dp).toPx()

    fun layer(): ui.LayerSlot
}
