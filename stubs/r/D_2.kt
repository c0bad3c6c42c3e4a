// Stands for foundation.layout's RowMeasurePolicy: the policy rowMeasurePolicy gave (real), measuring as it does.
package r

import androidx.compose.ui.layout.MeasurePolicy

open class D_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is D_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
