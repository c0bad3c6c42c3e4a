/*
 * Builds the graphics-layer update for a tile. It applies scale, rotation, a translation unpacked
 * from a packed Long, and an offset and fade driven by animationProgress.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock(
    private val scaleX: Animatable<Float, AnimationVector1D>,
    private val scaleY: Animatable<Float, AnimationVector1D>,
    private val rotationZ: State<Float>?,
    private val translation: Animatable<S.b_2, AnimationVector2D>,
    private val ringOffset: State<Float>,
    private val animationProgress: State<Float>
) : l3.c_2.ByInvoke {

    /**
     * The receiver must be a GraphicsLayerScope, or the cast throws.
     */
    override fun invoke(receiver: Any?): Any? = run {
        with(receiver as GraphicsLayerScope) {
            // This runs before scaleX and scaleY are assigned, so any scale it sets on those two
            // properties is overwritten below.
            TileKt.applyScale(T.N_2.of(this), ringOffset.value)
            scaleX = this@GraphicsLayerBlock.scaleX.value
            scaleY = this@GraphicsLayerBlock.scaleY.value
            rotationZ = this@GraphicsLayerBlock.rotationZ?.value ?: 0f
            // The high 32 bits of the packed value hold the X float's bits, and the low 32 bits
            // hold Y's.
            translationX = Float.fromBits((translation.value.a shr 32).toInt())
            val rawY = Float.fromBits(translation.value.a.toInt())
            val gapPx = density * TileKt.RING_GAP
            // At progress 0 the tile sits at rawY. At progress 1 it is pushed down by one RING_GAP
            // in pixels.
            translationY = animationProgress.value * gapPx + rawY
            shadowElevation = density * 14f
            alpha = animationProgress.value
            // ModulateAlpha applies the alpha to each drawing operation instead of to an offscreen
            // layer.
            compositingStrategy = CompositingStrategy.ModulateAlpha
        }
    }
}
