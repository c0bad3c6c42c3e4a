// Forwards to animation-core's AnimatableKt and AnimationSpecKt: a = Animatable(float), k = tween(duration, easing)
// (mask bit 4: the default easing; the delay stays 0), j = spring(dampingRatio, stiffness, threshold) (mask bit 4: no
// threshold), o = Offset's vector converter (over S.b_2), i = the context's duration scale, l = a frame's value into a state.

package l

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(initial: Float) = c_2(
        androidx.compose.animation.core.Animatable(initial, 0.01f) as androidx.compose.animation.core.Animatable<Any?, AnimationVector>
    )

    @JvmStatic
    fun k(duration: Int, mask: Int, easing: Easing?) =
        e0_2(tween(duration, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing))

    @JvmStatic
    fun j(dampingRatio: Float, stiffness: Float, threshold: Any?, mask: Int): L_2 =
        SpringOf(spring(dampingRatio, stiffness, if (mask and 4 != 0) null else threshold))

    /** durationScale: the context's MotionDurationScale factor (1 without one). */
    @JvmStatic
    fun i(context: kotlin.coroutines.CoroutineContext): Float =
        context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f

    /** updateState: the scope's value into the state. */
    @JvmStatic
    fun l(scope: j_2, state: l_2) {
        state.i.value = scope.e.value
    }

    /** Offset's vector converter over the files' Offset box (S.b_2), the values they read back from the Animatable. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val o: TwoWayConverter<Any?, AnimationVector> = TwoWayConverter<S.b_2, AnimationVector2D>(
        { AnimationVector2D(Float.fromBits((it.a shr 32).toInt()), Float.fromBits(it.a.toInt())) },
        { S.b_2((it.v1.toRawBits().toLong() shl 32) or (it.v2.toRawBits().toLong() and 0xffffffffL)) }
    ) as TwoWayConverter<Any?, AnimationVector>
}
