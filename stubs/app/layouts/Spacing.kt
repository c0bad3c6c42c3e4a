// Stands for foundation.layout's Arrangement.HorizontalOrVertical (spacedBy's result) under the name PinScreens gives it.
package app.layouts

import androidx.compose.foundation.layout.Arrangement

interface Spacing : r.d_2

internal class SpacingOf(@JvmField val real: Arrangement.HorizontalOrVertical) : Spacing,
    Arrangement.HorizontalOrVertical by real {
    override fun equals(other: Any?): Boolean = other is SpacingOf && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
