// The wallpaper menu's easings (app.ui.theme): the launcher's standard and emphasized curves.
package app.ui.theme

import androidx.compose.animation.core.Easing
import app.icons.AnimationTokens

object Motion {
    @JvmField val standardEasing: Easing = AnimationTokens.standardEasing
    @JvmField val emphasizedEasing: Easing = AnimationTokens.emphasizedEasing
}
