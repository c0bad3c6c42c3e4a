// Stands for foundation.layout's ColumnMeasurePolicy: the policy columnMeasurePolicy gave (real), measuring as it does.
package r

import androidx.compose.ui.layout.MeasurePolicy

open class r_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is r_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
