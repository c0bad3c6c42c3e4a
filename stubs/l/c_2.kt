// Stands for animation-core's Animatable: the real Animatable (real) animating as it does; d = value.
// new l.c_2(initial, converter, threshold, mask) is Animatable(initial, converter, threshold) (mask bit 4: no
// threshold); animateTo/snapTo/stop hand on to the real one; c = its state, c(value) = clampToBounds. Also the
// files' animation.Animatable and l.Animatable.
package l

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNCHECKED_CAST")
class c_2(@JvmField val real: Animatable<Any?, AnimationVector>) : animation.Animatable, l.Animatable {
    constructor(initial: Any?, converter: TwoWayConverter<*, *>, threshold: Any?, mask: Int) : this(
        Animatable(initial, converter as TwoWayConverter<Any?, AnimationVector>, if (mask and 4 != 0) null else threshold)
    )

    /** The real Animatable's state (what its inlined frame block reads). */
    @JvmField
    val c: l_2 = l_2.of(real)

    fun d(): Any? = real.value

    /** The value kept within the real Animatable's bounds (clampToBounds, for Float values). */
    fun c(value: Any?): Any? {
        val lower = real.lowerBound
        val upper = real.upperBound
        return if (value is Float) {
            var v: Float = value
            if (lower is Float && v < lower) v = lower
            if (upper is Float && v > upper) v = upper
            v
        } else {
            value
        }
    }

    override fun currentValue(): Any? = real.value

    override fun value(): Any? = real.value

    fun getValue(): Any? = real.value

    fun getTargetValue(): Any? = real.targetValue

    fun isRunning(): Boolean = real.isRunning

    suspend fun animateTo(target: Any?, spec: AnimationSpec<*>): AnimationResult<Any?, AnimationVector> =
        real.animateTo(target, spec as AnimationSpec<Any?>)

    suspend fun snapTo(target: Any?) = real.snapTo(target)

    suspend fun stop() = real.stop()

    override fun equals(other: Any?): Boolean = other is c_2 && other.real === real

    override fun hashCode(): Int = System.identityHashCode(real)
}
