// Stands for foundation.layout's Arrangement.HorizontalOrVertical (spacedBy's result): the real interface, a Vertical
// too as r.b_2.
package r

import androidx.compose.foundation.layout.Arrangement

interface d_2 : Arrangement.HorizontalOrVertical, b_2

internal class SpacedOf(@JvmField val real: Arrangement.HorizontalOrVertical) : d_2,
    Arrangement.HorizontalOrVertical by real {
    override fun equals(other: Any?): Boolean = other is SpacedOf && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
