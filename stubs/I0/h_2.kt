// Stands for an R8 lambda group of GraphicsLayer.record blocks, one case per kind; kind 7 (ConditionalDrawLambda):
// the outer draw scope draws its block into the layer's canvas (Compose's DrawScope.record).
package I0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.draw

class h_2(@JvmField val scope: Any?, @JvmField val context: Any?, @JvmField val block: Any?, @JvmField val kind: Int) : l3.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(p1: Any?): Any? {
        when (kind) {
            7 -> {
                val layerScope = p1 as DrawScope
                val outer = scope as DrawScope
                val content = block as Function1<DrawScope, Any?>
                val layerContext = layerScope.drawContext
                outer.draw(layerContext.density, layerContext.layoutDirection, layerContext.canvas, layerContext.size,
                    layerContext.graphicsLayer) { content(this) }
            }
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
