// Stands for foundation.layout's RowMeasurePolicy under the name PinScreens gives it (ColumnPolicies' result: a row of
// keys; r.D_2).
package app.layouts

import androidx.compose.ui.layout.MeasurePolicy

class ColumnPolicy(real: MeasurePolicy) : r.D_2(real)
