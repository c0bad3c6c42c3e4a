// The hidden-apps sheet's text styles (app.theme): light text on the dark launcher.
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The sheet's title and the line under it. */
object TextStyles {
    @JvmField val title = TextStyle(color = Color(0xFFFFFFFF), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val subtitle = TextStyle(color = Color(0xB3FFFFFF), fontSize = 14.sp, lineHeight = 20.sp)
}
