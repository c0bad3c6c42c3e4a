/*
 * Lets the pan offset coast after a fling, decaying from the negated horizontal velocity, unless
 * motion is set.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec

suspend fun flingJob(
    motion: Boolean,
    panOffset: Animatable<Float, AnimationVector1D>,
    decaySpec: DecayAnimationSpec<Float>,
    velocityX: Float,
) {
    if (motion) return
    panOffset.animateDecay(-velocityX, decaySpec)
}
