/*
 * Renders a backdrop off the main thread, then either shows it at once or cross-fades it in over
 * 700 ms. The animatable serves as the fade progress, and previousBackdrop holds the outgoing
 * image while the fade runs. Missing inputs, or a layout size that is still zero, clear both
 * states instead.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import app.geometry.AnchorInfo
import app.canvas.BackdropInfo
import app.motion.MotionEasings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.animationLoop(
    backdrop: BackdropInfo?,
    anchor: AnchorInfo?,
    progress: () -> Float,
    animatable: Animatable<Float, AnimationVector1D>,
    layoutSize: MutableState<Size>,
    currentBackdrop: MutableState<BackdropInfo?>,
    previousBackdrop: MutableState<BackdropInfo?>,
    density: Density
) {
    // A layout size of Size.Zero counts as not yet measured, so nothing is rendered and both slots
    // are emptied.
    if (backdrop != null && anchor != null && layoutSize.value != Size.Zero) {
        val rendered = withContext(Dispatchers.Default) {
            renderBackdrop(backdrop, anchor, density, layoutSize)
        }
        // If nothing is on screen, or progress() is below 0.01, there is nothing to fade from, so
        // the new image replaces the old and the fade is marked complete at 1.
        val showDirectly = currentBackdrop.value == null || progress() < 0.01f
        if (showDirectly) {
            currentBackdrop.value = rendered
            previousBackdrop.value = null
            animatable.snapTo(1f)
            return
        }
        // The outgoing backdrop is only kept while it is still the dominant one on screen.
        var outgoing = currentBackdrop.value
        // If a fade is interrupted at 0.3, the current image is dropped and previousBackdrop keeps
        // its earlier value. If it is interrupted at 0.8, the current image becomes the previous
        // one.
        if (!(animatable.value > 0.5f)) {
            outgoing = null
        }
        previousBackdrop.value = outgoing ?: previousBackdrop.value
        currentBackdrop.value = rendered
        // animateTo suspends until the fade ends. If the coroutine is cancelled first, it throws
        // and the clearing below never runs.
        animatable.snapTo(0f)
        animatable.animateTo(1f, tween(durationMillis = 700, easing = MotionEasings.crossfade))
        previousBackdrop.value = null
    } else {
        currentBackdrop.value = null
        previousBackdrop.value = null
    }
}
