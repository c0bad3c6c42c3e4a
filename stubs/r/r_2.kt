// Stands for foundation.layout's ColumnMeasurePolicy: the policy columnMeasurePolicy gave (real), measuring as it does;
// an i0.C_2, the files' MeasurePolicy.
package r

import androidx.compose.ui.layout.MeasurePolicy

open class r_2(real: MeasurePolicy) : i0.C_2.Of(real)
