// The screensaver clock's look (app.theme): its text styles, whether photos are fitted, and its easings.
package app.theme

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.icons.AnimationTokens

/** The clock's styles; no font file ships with the app, so both are the platform's sans serif. */
object ClockFonts {
    /** The time over the screensaver: thin, white. */
    @JvmField val clock = TextStyle(color = Color.White, fontWeight = FontWeight.Thin, letterSpacing = 1.sp)

    /** The large display size the clock is scaled from. */
    @JvmField val display = TextStyle(color = Color.White, fontSize = 64.sp, fontWeight = FontWeight.Light)
}

/** True when the screensaver's photos are fitted whole instead of cropped to the screen; cropped by default. */
val LocalPhotoFit: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** The screensaver's easings. */
object MotionEasing {
    /** Panels fading in and out. */
    @JvmField val standard: Easing = AnimationTokens.standardEasing

    /** The clock's slow drift, soft at both ends. */
    @JvmField val drift: Easing = AnimationTokens.easeInOut
}
