// Stands for Compose's GraphicsContext (an interface): b = createGraphicsLayer, as the files' layer (W.c_2). of(c) gives
// the files' view of a real one.
package T

import androidx.compose.ui.graphics.GraphicsContext

interface A_2 : GraphicsContext {
    fun b(): W.c_2 = W.c_2(createGraphicsLayer())

    private class Of(val real: GraphicsContext) : A_2, GraphicsContext by real

    companion object {
        @JvmStatic
        fun of(context: GraphicsContext): A_2 = context as? A_2 ?: Of(context)
    }
}
