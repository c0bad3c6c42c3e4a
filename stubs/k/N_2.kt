// Stands for animation's EnterTransition: the real transition (real); a = plus.
package k

import androidx.compose.animation.EnterTransition

open class N_2(@JvmField val real: EnterTransition) {
    fun a(other: N_2): N_2 = N_2(real + other.real)

    override fun equals(other: Any?): Boolean = other is N_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
