// Stands for animation's EnterTransition under the name PinScreens and MultiLambda give it (k.N_2); plus.
package app.transitions

class EnterTransition(real: androidx.compose.animation.EnterTransition) : k.N_2(real) {
    fun plus(other: k.N_2): EnterTransition = EnterTransition(real + other.real)
}
