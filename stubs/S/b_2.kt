// Stands for androidx.compose.ui.geometry.Offset boxed under its short name (a = packed value); b = equals, e = minus,
// f = plus of packed values. The same type as app.geometry.PackedValue and app.units.Offset, which it extends.
package S

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) : app.geometry.PackedValue(a) {
    companion object {
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

        @JvmStatic
        fun e(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

        @JvmStatic
        fun f(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
    }
}
