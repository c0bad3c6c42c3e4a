// Stands for foundation.layout's Arrangement.Vertical (the real interface; the values f_2 hands out wrap the real ones).
package r

import androidx.compose.foundation.layout.Arrangement

interface b_2 : Arrangement.Vertical

internal class VerticalOf(@JvmField val real: Arrangement.Vertical) : b_2, Arrangement.Vertical by real {
    override fun equals(other: Any?): Boolean = other is VerticalOf && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
