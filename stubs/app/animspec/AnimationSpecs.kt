// Forwards to animation-core's tween under the name ScreenComposablesKt gives it: tween(duration, mask, easing) as
// l.d_2.k.
package app.animspec

import androidx.compose.animation.core.Easing

object AnimationSpecs {
    @JvmStatic
    fun tween(duration: Int, mask: Int, easing: Easing?): TweenSpec = TweenSpec(l.d_2.k(duration, mask, easing).real)
}
