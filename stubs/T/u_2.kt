// Stands for androidx.compose.ui.graphics.Color boxed (a = the packed value, as Color.value's bits); statics on packed
// values: b = Black, c = White, f = Transparent, c(alpha, color) = copy(alpha), a(value) = box. real(a) is the
// served Color. The same type as app.canvas.ColorUtils (value), which it extends.
package T

import androidx.compose.ui.graphics.Color

class u_2(@JvmField val a: Long) : app.canvas.ColorUtils(a) {
    fun real(): Color = Color(a.toULong())

    override fun toString(): String = real().toString()

    companion object {
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmField
        val c: Long = Color.White.value.toLong()

        @JvmField
        val f: Long = Color.Transparent.value.toLong()

        @JvmStatic
        fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun a(value: Long): u_2 = u_2(value)

        /** The served Color of a boxed one (the files' u_2 or a served Color). */
        @JvmStatic
        fun real(color: Any): Color = if (color is u_2) color.real() else color as Color
    }
}
