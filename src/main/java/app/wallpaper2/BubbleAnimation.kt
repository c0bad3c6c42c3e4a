package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import app.icons.AnimationTokens
import o.f0_2
import o.j0_2

/**
 * Tap-bump animation. Two shapes:
 *  - Direct animatable: tween to the scaled bump offset, then spring back to zero
 *  - Otherwise: hands the unscaled offset to the target's handler
 */
public suspend fun BubbleAnimation(
    animationType: Int,
    target: Any,
    bumpWidthDp: Float,
    bumpHeightDp: Float,
) {
    when (animationType) {
        0 -> { // direct Animatable spring-return
            // A type 0 call with a target that is not an Animatable throws ClassCastException.
            val animatable = target as Animatable<*, *>
            @Suppress("UNCHECKED_CAST") val anim = animatable as Animatable<S.b_2, AnimationVector2D>

            // Only this path scales the bump by 14. The other path passes the raw dp values.
            val snapPacked = S.b_2(Offset(bumpWidthDp * 14f, bumpHeightDp * 14f).packedValue)
            anim.animateTo(snapPacked, tween(durationMillis = 90, easing = AnimationTokens.bumpEasing))
            // The sequence ends at zero, so repeated taps do not add up to a growing offset.
            anim.animateTo(S.b_2(Offset.Zero.packedValue), spring(dampingRatio = 0.65f, stiffness = 520f))
        }
        else -> {
            val session = (target as j0_2).L
            val targetPacked = Offset(bumpWidthDp, bumpHeightDp)
            f0_2.a(session, targetPacked)
        }
    }
}
