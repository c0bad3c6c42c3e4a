// Forwards to animation-core's tween and Float's vector converter under the name the files give them: timed(duration,
// mask, easing) as l.d_2.k, floatConverter.
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

object AnimationSpecs {
    @JvmField
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    @JvmStatic
    fun timed(duration: Int, mask: Int, easing: Easing?): l.e0_2 = l.d_2.k(duration, mask, easing)
}
