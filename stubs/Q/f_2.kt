// Stands for androidx.compose.ui.draw.CacheDrawScope under its short name, holding the served one: a() = density,
// h.b() = the size (packed Size), c(block) = onDrawWithContent (the block gets the served ContentDrawScope), j = the
// graphics-context provider (Q.b_2 kind 0: context(), whose layers are the cache's). A drawWithCache block is handed
// Q.f_2(scope).
package Q

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

class f_2(@JvmField val real: CacheDrawScope) {
    /** The cache's parameters as the files read them: b() = size. */
    class Params(private val scope: CacheDrawScope) {
        fun b(): Long = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmField
    val h: Params = Params(real)

    @JvmField
    val j: b_2 = b_2(0, this)

    fun a(): Float = real.density

    /** The cache's graphics context: its layers are obtained from the cache scope, which releases them itself. */
    fun context(): T.A_2 = object : T.A_2 {
        override fun createGraphicsLayer(): GraphicsLayer = real.obtainGraphicsLayer()

        override fun releaseGraphicsLayer(layer: GraphicsLayer) {}
    }

    fun c(block: Function1<Any?, Any?>): DrawResult = real.onDrawWithContent { block.invoke(this) }
}
