// Stands for foundation.shape's RoundedCornerShape: the real shape (real) drawing as it does; also the files'
// app.shapes.Shape.
package w

import androidx.compose.ui.graphics.Shape

open class d_2(@JvmField val real: Shape) : app.shapes.Shape, Shape by real {
    override fun equals(other: Any?): Boolean = other is d_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
