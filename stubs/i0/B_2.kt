// Stands for androidx.compose.ui.layout.Measurable under its short name, holding the served one: d = measure (packed
// constraints), giving an i0.M_2.
package i0

import androidx.compose.ui.layout.Measurable

class B_2(@JvmField val real: Measurable) {
    fun d(constraints: Long): M_2 = M_2(real.measure(F0.a_2.real(constraints)))
}
