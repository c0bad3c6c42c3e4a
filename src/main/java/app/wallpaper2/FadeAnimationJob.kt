/*
 * Moves a 0 to 1 Compose Animatable to its shown end (1f) or hidden end (0f). A true target snaps
 * there at once. A false target animates there, and preset chooses how fast the hiding fade runs.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.icons.AnimationTokens

/** Animates a fade state to fully shown or hidden. */
internal class FadeAnimationJob(
    private val target: Boolean,
    private val state: Animatable<Float, AnimationVector1D>,
    private val fullyVisible: Boolean,
    private val preset: Int,
) {
    suspend fun run() {
        if (target) {
            // snapTo stops any animation running on state and sets the value with no easing.
            state.snapTo(if (fullyVisible) 1f else 0f)
        } else {
            if (fullyVisible) {
                // Showing takes 2000 ms whatever the preset is.
                state.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 2000,
                        easing = AnimationTokens.slowEasing,
                    ),
                )
            } else {
                // A preset of 0 gives the quicker 650 ms fade; any other value, such as 1 or -1,
                // gives 1000 ms.
                val spec = if (preset == 0) {
                    tween<Float>(
                        durationMillis = 650,
                        easing = AnimationTokens.fastEasing,
                    )
                } else {
                    tween<Float>(
                        durationMillis = 1000,
                        easing = AnimationTokens.slowEasing,
                    )
                }
                state.animateTo(
                    targetValue = 0f,
                    animationSpec = spec,
                )
            }
        }
    }
}
