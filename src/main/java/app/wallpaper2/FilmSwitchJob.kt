/*
 * Moves the seamless transition value when a film switch is applied. If the transition never
 * starts running, it falls back to the screensaver's own films.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.diagnostics.DiagLog
import app.icons.AnimationTokens
import kotlinx.coroutines.withTimeoutOrNull

suspend fun filmSwitchJob(
    permitsApplied: Int,
    seamless: Boolean,
    seamlessTransition: Animatable<Float, AnimationVector1D>,
    pausedForScreensaver: MutableState<Boolean>,
) {
    when (permitsApplied) {
        0 -> {
            if (!seamless) return
            // With zero permits it waits up to 10 s for some other animation on the value to start
            // running (filmTaskJob step 1); a timeout sets the screensaver pause.
            val f1 = withTimeoutOrNull(10_000L) {
                filmTaskJob(1, seamlessTransition)
            }
            if (f1 == null) {
                DiagLog.logLine("wallpaper film did not move for the screensaver; its own films instead")
                pausedForScreensaver.value = true
            }
        }
        else -> when {
            // Otherwise it fades in over 900 ms while paused, jumps to 0 when not seamless, and
            // fades out over 400 ms in all other cases.
            seamless && pausedForScreensaver.value ->
                seamlessTransition.animateTo(1f, tween(900, easing = AnimationTokens.easing))
            !seamless -> seamlessTransition.snapTo(0f)
            else ->
                seamlessTransition.animateTo(0f, tween(400, easing = AnimationTokens.easing))
        }
    }
}
