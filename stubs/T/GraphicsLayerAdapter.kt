// Base of the files' view of Compose's GraphicsLayerScope (app.canvas.GraphicsLayerScope, T.N_2): hands every member
// on to the real scope; LayerValues sets the value-class properties for the Java views.
package T

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

abstract class GraphicsLayerAdapter(@JvmField val real: GraphicsLayerScope) : GraphicsLayerScope by real

object LayerValues {
    @JvmStatic
    fun size(scope: GraphicsLayerScope): Long = scope.size.packedValue

    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, packed: Long) {
        val pivot = Offset(packed)
        scope.transformOrigin = TransformOrigin(pivot.x, pivot.y)
    }

    /** 0 = Auto, 1 = Offscreen, 2 = ModulateAlpha (CompositingStrategy's values). */
    @JvmStatic
    fun setCompositingStrategy(scope: GraphicsLayerScope, value: Int) {
        scope.compositingStrategy = when (value) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }

    @JvmStatic
    fun setShape(scope: GraphicsLayerScope, shape: Shape) {
        scope.shape = shape
    }
}
