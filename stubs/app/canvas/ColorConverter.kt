// Stands for Compose ColorKt and RectangleShape under the files' name: fromArgb(argb) = Color(argb as a long) packed;
// rectangle = RectangleShape.
package app.canvas

import androidx.compose.ui.graphics.Color

object ColorConverter {
    @JvmField
    val rectangle: T.M_2 = T.M_2.a

    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
