// Stands for animation's ExitTransition under the name ScreenComposablesKt gives it (k.O_2); plus.
package app.animation

class ExitTransition(real: androidx.compose.animation.ExitTransition) : k.O_2(real) {
    fun plus(other: k.O_2): ExitTransition = ExitTransition(real + other.real)
}
