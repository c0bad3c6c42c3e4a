// Forwards to Compose's GraphicsLayerModifierKt under the files' short name: a(modifier, block) = graphicsLayer { },
// the block handed the files' view of the scope (T.N_2); b(modifier, shape, mask) = graphicsLayer(shape = shape,
// clip = true), Modifier.clip (mask bit 0x800 leaves the shape at RectangleShape).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: kotlin.jvm.functions.Function1<Any?, Any?>): M.m_2 =
        M.m_2.of(M.m_2.real(modifier).graphicsLayer(LayerBlock(block)))

    @JvmStatic
    fun b(modifier: Modifier, shape: Shape?, mask: Int): M.m_2 =
        M.m_2.of(M.m_2.real(modifier).clip(if (mask and 0x800 != 0 || shape == null) RectangleShape else shape))

    /** The files' block on the real scope; equal when the block is, so a remembered block keeps the element equal. */
    private class LayerBlock(val block: kotlin.jvm.functions.Function1<Any?, Any?>) : (GraphicsLayerScope) -> Unit {
        override fun invoke(scope: GraphicsLayerScope) {
            block.invoke(T.N_2.of(scope))
        }

        override fun equals(other: Any?): Boolean = other is LayerBlock && other.block == block

        override fun hashCode(): Int = block.hashCode()
    }
}
