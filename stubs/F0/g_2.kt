// Forwards to androidx.compose.ui.unit.IntOffset (a packed long): a = x, b = y.
package F0

import androidx.compose.ui.unit.IntOffset

object g_2 {
    @JvmStatic
    fun a(packed: Long): Int = IntOffset(packed).x

    @JvmStatic
    fun b(packed: Long): Int = IntOffset(packed).y
}
