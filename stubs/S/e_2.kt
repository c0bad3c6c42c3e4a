// Stands for androidx.compose.ui.geometry.Size boxed under its short name (a = packed value: width float bits high,
// height low); a(x, y) = equals of packed values. app.geometry.PackedSize, the same type, extends it.
package S

import androidx.compose.ui.geometry.Size

open class e_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is e_2 && a == other.a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = Size(a).toString()

    companion object {
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = Size(first) == Size(second)
    }
}
