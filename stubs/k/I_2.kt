// Forwards to animation's EnterExitTransitionKt: a = fadeIn(spec), b = fadeOut(spec) (mask bit 2: alpha 0),
// c = scaleIn(spec, initialScale, origin), d = scaleOut(spec, targetScale, origin) (origin a packed TransformOrigin),
// e = scaleOut(spec), f = slideInHorizontally(spec, offset), g = slideOutHorizontally(spec, offset) (offset: the
// full width to the x offset, Int to Int).
@file:Suppress("UNCHECKED_CAST")

package k

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

object I_2 {
    private fun origin(packed: Long) = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun a(spec: FiniteAnimationSpec<*>, mask: Int) = N_2(fadeIn(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun b(spec: FiniteAnimationSpec<*>, mask: Int) = O_2(fadeOut(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun c(initialScale: Float, origin: Long, spec: FiniteAnimationSpec<*>) =
        N_2(scaleIn(spec as FiniteAnimationSpec<Float>, initialScale, origin(origin)))

    @JvmStatic
    fun d(targetScale: Float, origin: Long, spec: FiniteAnimationSpec<*>) =
        O_2(scaleOut(spec as FiniteAnimationSpec<Float>, targetScale, origin(origin)))

    @JvmStatic
    fun e(spec: FiniteAnimationSpec<*>) = O_2(scaleOut(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun f(spec: FiniteAnimationSpec<*>, offset: Function1<Any?, Any?>) =
        N_2(slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>) { width -> (offset.invoke(width) as Number).toInt() })

    @JvmStatic
    fun g(spec: FiniteAnimationSpec<*>, offset: Function1<Any?, Any?>) =
        O_2(slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>) { width -> (offset.invoke(width) as Number).toInt() })
}
