// Stands for animation-core's TweenSpec under the name ScreenComposablesKt gives it (l.e0_2).
package app.animspec

class TweenSpec(real: androidx.compose.animation.core.TweenSpec<Any?>) : l.e0_2(real)
