/*
 * Picks a branch by animationType and casts target to the type that branch needs, so a mismatched
 * target throws ClassCastException. Cases 0 to 2 return Unit and the default case returns a Float.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import app.icons.AnimationTokens
import q0.c_2
import r0.h_2
import r0.i_2
import r0.t_2

/**
 * Float animations. Shapes:
 *  - 0 / 1: tween to plus / minus five times the amount, then spring back to 0
 *  - 2: snap the value down by the amount
 *  - otherwise: runs the target's offset action with (0, amount) and returns the resulting y
 */
public suspend fun FloatAnimation(
    animationType: Int,
    target: Any,
    targetOpacity: Float,
): Any {
    return when (animationType) {
        0 -> {
            @Suppress("UNCHECKED_CAST") val animatable = target as Animatable<Float, AnimationVector1D>
            // For example, a targetOpacity of 2 overshoots to 10 before springing back. The second
            // animateTo starts only after the first one suspends through to its end.
            val loadStart = targetOpacity * 5f
            animatable.animateTo(loadStart, tween(durationMillis = 90, easing = AnimationTokens.bumpEasing))
            animatable.animateTo(0f, spring(dampingRatio = 0.65f, stiffness = 420f))
            Unit
        }
        1 -> {
            @Suppress("UNCHECKED_CAST") val animatable = target as Animatable<Float, AnimationVector1D>
            // Mirror of case 0, so a targetOpacity of 2 overshoots to -10.
            val loadStart = -targetOpacity * 5f
            animatable.animateTo(loadStart, tween(durationMillis = 90, easing = AnimationTokens.bumpEasing))
            animatable.animateTo(0f, spring(dampingRatio = 0.65f, stiffness = 420f))
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST") val animatable = target as Animatable<Float, AnimationVector1D>
            // With a value of 5 and an amount of 2, the value jumps to 3 with no animation.
            // Repeated calls keep lowering it, and nothing here bounds it.
            val decrement = animatable.value - targetOpacity
            animatable.snapTo(decrement)
        }
        else -> {
            val capture = target as c_2
            val obj = capture.a
            val pipeline = obj.d
            @Suppress("UNCHECKED_CAST")
            val screenKey = checkNotNull(pipeline.h.g(i_2.e) as (suspend (Offset) -> Offset)?)
            // The cast result is discarded, so this line matters only for its effects and its
            // cast.
            pipeline.c(t_2.t) as h_2
            val packed = Offset(0f, targetOpacity)
            // Only the y component of the returned Offset is handed back.
            screenKey(packed).y
        }
    }
}
