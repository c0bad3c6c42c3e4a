// Forwards to animation's EnterExitTransitionKt under the name PinScreens and MultiLambda give it: fadeIn, fadeOut,
// scaleIn(scale, origin, spec), scaleOut(spec) as k.I_2's a, b, c, e.
package app.transitions

import androidx.compose.animation.core.FiniteAnimationSpec

object Transitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<*>, mask: Int) = EnterTransition(k.I_2.a(spec, mask).real)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<*>, mask: Int) = ExitTransition(k.I_2.b(spec, mask).real)

    @JvmStatic
    fun scaleIn(initialScale: Float, origin: Long, spec: FiniteAnimationSpec<*>) =
        EnterTransition(k.I_2.c(initialScale, origin, spec).real)

    @JvmStatic
    fun scaleOut(spec: FiniteAnimationSpec<*>) = ExitTransition(k.I_2.e(spec).real)
}
