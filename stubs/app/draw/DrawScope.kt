// The files' view of a real Compose DrawScope, one class for all its spellings: this name (i = drawContext, size,
// toPx) is the base, V.DrawScope the class made (so a V.DrawScope passes where this one is wanted), and V.d_2,
// drawing.DrawScope and app.drawing.DrawScope are interfaces it implements. Every drawing call
// goes to the real scope (drawContext too: the served drawing needs its own); V.d_2.of(scope) makes the view.
package app.draw

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

abstract class DrawScope protected constructor(@JvmField val real: RealDrawScope) :
    V.d_2, drawing.DrawScope, app.drawing.DrawScope, RealDrawScope by real {
    @JvmField
    val i: ui.LayerSlot = ui.LayerSlot(real.drawContext)

    override fun v(): A.T0_2 = i

    override fun layer(): ui.LayerSlot = i

    override fun getSize(): Long = size.packedValue

    fun size(): Long = size.packedValue

    override fun toPx(dp: Float): Float = Dp(dp).toPx()

    companion object {
        @JvmStatic
        fun of(scope: RealDrawScope): V.DrawScope = V.DrawScope.of(scope)
    }
}
