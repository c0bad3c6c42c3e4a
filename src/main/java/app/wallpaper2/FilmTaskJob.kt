/*
 * Maps a step number to one action on the animatable: reset, wait for a running animation, rise to
 * 1 over 1800 ms, loop forever, or fall to 0 over 380 ms.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import app.icons.AnimationTokens
import kotlinx.coroutines.flow.first

suspend fun filmTaskJob(
    permitsApplied: Int,
    paletteCache: Animatable<Float, AnimationVector1D>,
) {
    when (permitsApplied) {
        0 -> paletteCache.snapTo(0f)
        // Suspends until isRunning is true; it returns at once if it already is.
        1 -> snapshotFlow { paletteCache.isRunning }.first { it }
        2 -> paletteCache.animateTo(1f, tween(1800, easing = AnimationTokens.slowEasing))
        3 -> animateForever(paletteCache)
        else -> paletteCache.animateTo(0f, tween(380, easing = AnimationTokens.easing))
    }
}
