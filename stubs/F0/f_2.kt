// Stands for androidx.compose.ui.unit.Dp boxed (h = value); a = equals-impl of two Dp values.
package F0

import androidx.compose.ui.unit.Dp

open class f_2(@JvmField val h: Float) {
    override fun equals(other: Any?): Boolean = other is f_2 && Dp(h) == Dp(other.h)

    override fun hashCode(): Int = h.hashCode()

    override fun toString(): String = Dp(h).toString()

    companion object {
        @JvmStatic
        fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
    }
}
