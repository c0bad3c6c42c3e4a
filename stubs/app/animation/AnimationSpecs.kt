// Forwards to animation-core's tween under the name PinScreens and MultiLambda give it: tween(duration, mask, easing)
// as l.d_2.k.
package app.animation

import androidx.compose.animation.core.Easing

object AnimationSpecs {
    @JvmStatic
    fun tween(duration: Int, mask: Int, easing: Easing?): l.e0_2 = l.d_2.k(duration, mask, easing)
}
