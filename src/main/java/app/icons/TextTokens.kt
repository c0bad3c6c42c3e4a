// The launcher's text styles, one object per name the screens use: light text on the dark
// launcher, sizes by role (titles over rows, row labels, captions, badges).
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val Light = Color(0xFFFFFFFF)

/** Text of the shelf, the tiles and the settings screen. */
object Typography {
    @JvmField val titleMedium = TextStyle(color = Light, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 26.sp)
    @JvmField val bodyMedium = TextStyle(color = Light, fontSize = 16.sp, lineHeight = 22.sp)
    @JvmField val bodySmall = TextStyle(color = Light, fontSize = 13.sp, lineHeight = 18.sp)
    @JvmField val caption = TextStyle(color = Light, fontSize = 12.sp, lineHeight = 16.sp)
    /** A tile's status badge; its caller sets size and colour. */
    @JvmField val badgeFont = TextStyle(color = Light, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    /** A tile's label under the focused tile. */
    @JvmField val labelFont = TextStyle(color = Light, fontSize = 14.sp, fontWeight = FontWeight.Medium)
}

/** Text of the PIN screens and the round settings buttons. */
object TextStyles {
    @JvmField val title = TextStyle(color = Light, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val body = TextStyle(color = Light, fontSize = 15.sp, lineHeight = 20.sp)
    @JvmField val labelMedium = TextStyle(color = Light, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    /** A choice row's title. */
    @JvmField val bodyLarge = TextStyle(color = Light, fontSize = 17.sp, lineHeight = 22.sp)
    /** The network pill's time. */
    @JvmField val pillLabel = TextStyle(color = Light, fontSize = 13.sp, fontWeight = FontWeight.Medium)
}

/** Text of the pressable rows and icon buttons of the device menus. */
object IconTextStyles {
    @JvmField val title = TextStyle(color = Light, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField val subtitle = TextStyle(color = Light, fontSize = 13.sp, lineHeight = 18.sp)
    @JvmField val caption = TextStyle(color = Light, fontSize = 12.sp)
}

/** A film row's title. */
object IconSet {
    @JvmField val placeholder = TextStyle(color = Light, fontSize = 15.sp, fontWeight = FontWeight.Medium)
}

/** Text of the screensaver settings group and the media cards. */
object AppTypography {
    @JvmField val titleStyle = TextStyle(color = Light, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val labelStyle = TextStyle(color = Light, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    /** A media card's title. */
    @JvmField val label = TextStyle(color = Light, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val bodyStyle = TextStyle(color = Light, fontSize = 13.sp, lineHeight = 18.sp)
}

/** Title of a device menu. */
object IconStyles {
    @JvmField val menuTitle = TextStyle(color = Light, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
}

/** A notice's line beside its icon. */
object GradientEntry {
    @JvmField val style = TextStyle(color = Light, fontSize = 14.sp, lineHeight = 18.sp)
}
