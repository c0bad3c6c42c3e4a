// The files' view of a real Compose DrawScope, one class for all its spellings (V.d_2, V.DrawScope, drawing.DrawScope,
// graphics.DrawScope, app.drawing.DrawScope and this name, whose members are i = drawContext, size, toPx). Every
// drawing call goes to the real scope. A ContentDrawScope stays one (drawContent).
package app.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

open class DrawScope protected constructor(@JvmField val real: RealDrawScope) :
    V.d_2, V.DrawScope, drawing.DrawScope, graphics.DrawScope, app.drawing.DrawScope, RealDrawScope by real {
    @JvmField
    val i: ui.LayerSlot = ui.LayerSlot(real.drawContext)

    override val drawContext: ui.LayerSlot
        get() = i

    override fun v(): A.T0_2 = i

    override fun layer(): ui.LayerSlot = i

    override fun getSize(): Long = size.packedValue

    fun size(): Long = size.packedValue

    override fun toPx(dp: Float): Float = Dp(dp).toPx()

    private class Content(real: ContentDrawScope) : DrawScope(real), ContentDrawScope {
        private val content = real

        override fun drawContent() = content.drawContent()
    }

    companion object {
        @JvmStatic
        fun of(scope: RealDrawScope): DrawScope = when (scope) {
            is DrawScope -> scope
            is ContentDrawScope -> Content(scope)
            else -> DrawScope(scope)
        }
    }
}
