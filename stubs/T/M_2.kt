// Stands for the type of Compose's RectangleShape (a Shape), and is every spelling the files give Shape (app.canvas.Shape,
// BasicShape, CanvasShape): a = the files' view of RectangleShape; of(s) views any served Shape as one. Every member
// goes to the served shape.
package T

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

interface M_2 : Shape, app.canvas.Shape, app.canvas.BasicShape, app.canvas.CanvasShape {
    private class Of(val real: Shape) : M_2, Shape by real

    companion object {
        @JvmField
        val a: M_2 = Of(RectangleShape)

        @JvmStatic
        fun of(shape: Shape): M_2 = shape as? M_2 ?: if (shape === RectangleShape) a else Of(shape)
    }
}
