// Stands for foundation.layout's RowMeasurePolicy: the policy rowMeasurePolicy gave (real), measuring as it does;
// an i0.C_2, the files' MeasurePolicy.
package r

import androidx.compose.ui.layout.MeasurePolicy

open class D_2(real: MeasurePolicy) : i0.C_2.Of(real)
