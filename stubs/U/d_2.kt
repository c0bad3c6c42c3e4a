// Stands for androidx.compose.ui.graphics.colorspace.ColorSpaces: e = Srgb.
package U

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb

object d_2 {
    @JvmField
    val e: Rgb = ColorSpaces.Srgb
}
