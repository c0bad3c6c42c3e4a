// Stands for animation-core's Easing under the name PinScreens gives it (values are l.r_2).
package app.animation

interface Easing : androidx.compose.animation.core.Easing
