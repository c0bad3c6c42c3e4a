// Stands for Compose's GraphicsLayerImpl (the layer's implementation) as the files reach it: A = compositingStrategy,
// D = set it (0 Auto, 1 Offscreen, 2 ModulateAlpha), on the layer itself, where the desktop keeps it.
package W

import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer

class e_2(private val layer: GraphicsLayer) {
    fun A(): Int = when (layer.compositingStrategy) {
        CompositingStrategy.Offscreen -> 1
        CompositingStrategy.ModulateAlpha -> 2
        else -> 0
    }

    fun D(value: Int) {
        layer.compositingStrategy = when (value) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }
}
