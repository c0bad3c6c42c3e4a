// Stands for foundation.layout's BoxMeasurePolicy: the policy maybeCachedBoxMeasurePolicy gave (real), measuring as it
// does; a = its alignment.
package r

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

class m_2(@JvmField val real: MeasurePolicy, @JvmField val a: Alignment) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is m_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
