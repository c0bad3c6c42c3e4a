// Stands for Compose's DrawScope (an interface) under its short name: b = size (packed), p = Dp.toPx, v = drawContext
// (A.T0_2). A real DrawScope handed in by the runtime is viewed through of(scope) (V.DrawScope, see app.draw.DrawScope),
// which every forwarder that takes the files' draw lambda uses on the receiver (V.DrawBlock does it).
package V

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

interface d_2 : DrawScope {
    fun b(): Long = size.packedValue

    fun p(dp: Float): Float = Dp(dp).toPx()

    fun v(): A.T0_2

    companion object {
        @JvmStatic
        fun of(scope: DrawScope): V.DrawScope = V.DrawScope.of(scope)
    }
}
