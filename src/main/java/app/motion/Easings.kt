// The backdrop crossfades' easings (app.motion).
package app.motion

import androidx.compose.animation.core.Easing
import app.icons.AnimationTokens

/** A chosen backdrop fading in over the old one. */
val FadeEasing: Easing = AnimationTokens.easeInOut

object MotionEasings {
    /** A newly rendered backdrop crossfading in. */
    @JvmField val crossfade: Easing = AnimationTokens.filmEasing
}
