// Stands for animation's ExitTransition: the real transition (real); a = plus, c = None.
package k

import androidx.compose.animation.ExitTransition

open class O_2(@JvmField val real: ExitTransition) {
    fun a(other: O_2): O_2 = O_2(real + other.real)

    override fun equals(other: Any?): Boolean = other is O_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    companion object {
        @JvmField
        val c = O_2(ExitTransition.None)
    }
}
