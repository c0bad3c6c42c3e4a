// Forwards to androidx.compose.ui.graphics.Color (a value class, here by its packed long a): c(alpha, color) = copy(alpha).
package T

import androidx.compose.ui.graphics.Color

class u_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
