// Stands for animation-core's Easing under the name ScreenComposablesKt gives it (values are l.r_2).
package app.animspec

interface Easing : androidx.compose.animation.core.Easing
