// Stands for Compose's GraphicsLayer (final; held here as real): g = record(density, layoutDirection, size, block),
// the block's receiver viewed as the files' DrawScope; a = its GraphicsLayerImpl view (W.e_2). Forwarders that draw
// the layer (drawLayer) pass real.
package W

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class c_2(@JvmField val real: GraphicsLayer) {
    @JvmField
    val a: e_2 = e_2(real)

    fun g(density: Density, layoutDirection: LayoutDirection, size: Long, block: kotlin.jvm.functions.Function1<Any?, Any?>) {
        real.record(density, layoutDirection, IntSize((size shr 32).toInt(), size.toInt()), V.DrawBlock.of(block))
    }

    override fun equals(other: Any?): Boolean = other is c_2 && real == other.real

    override fun hashCode(): Int = real.hashCode()
}
