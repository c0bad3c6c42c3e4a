// Forwards to animation's EnterExitTransitionKt under the name ScreenComposablesKt gives it: fadeIn, fadeOut,
// slideIn, slideOut (horizontally: the offset lambda takes the full width, gives the x offset) as k.I_2's a, b, f, g.
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec

object Transitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<*>, mask: Int) = EnterTransition(k.I_2.a(spec, mask).real)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<*>, mask: Int) = ExitTransition(k.I_2.b(spec, mask).real)

    @JvmStatic
    fun slideIn(spec: FiniteAnimationSpec<*>, offset: Function1<Any?, Any?>) = EnterTransition(k.I_2.f(spec, offset).real)

    @JvmStatic
    fun slideOut(spec: FiniteAnimationSpec<*>, offset: Function1<Any?, Any?>) = ExitTransition(k.I_2.g(spec, offset).real)
}
