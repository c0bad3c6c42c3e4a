/*
 * Moves the fade value to its target, jumping there when captured and springing otherwise, and
 * does nothing while paused for the screensaver.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

suspend fun fadeJob(
    captured: Boolean,
    fade: Animatable<Float, AnimationVector1D>,
    target: Float,
    pausedForScreensaver: MutableState<Boolean>,
) {
    if (pausedForScreensaver.value) return
    if (captured) {
        fade.snapTo(target)
    } else {
        // Damping ratio 1 reaches the target without overshoot.
        fade.animateTo(target, spring(dampingRatio = 1f, stiffness = 280f))
    }
}
