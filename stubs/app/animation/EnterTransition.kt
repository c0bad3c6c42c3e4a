// Stands for animation's EnterTransition under the name ScreenComposablesKt gives it (k.N_2); plus.
package app.animation

class EnterTransition(real: androidx.compose.animation.EnterTransition) : k.N_2(real) {
    fun plus(other: k.N_2): EnterTransition = EnterTransition(real + other.real)
}
