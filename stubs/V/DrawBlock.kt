// A files' draw lambda (a Function1 that casts its receiver to V.d_2 or another DrawScope spelling) as the block the
// served Compose wants (DrawScope.() -> Unit): the receiver is handed on as the files' view (app.draw.DrawScope).
// Equal when the files' lambda is, so a remembered lambda keeps a modifier equal. For every forwarder that takes one
// (Canvas, drawBehind, onDrawBehind, GraphicsLayer.record …).
package V

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBlock(@JvmField val block: kotlin.jvm.functions.Function1<Any?, Any?>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        block.invoke(d_2.of(scope))
    }

    override fun equals(other: Any?): Boolean = other is DrawBlock && other.block == block

    override fun hashCode(): Int = block.hashCode()

    companion object {
        /** The block for a files' lambda (a DrawBlock passes through). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(block: Any): (DrawScope) -> Unit =
            block as? DrawBlock ?: DrawBlock(block as kotlin.jvm.functions.Function1<Any?, Any?>)
    }
}
