// Stands for foundation.layout's ColumnMeasurePolicy under the name ScreenComposablesKt gives it (r.r_2).
package app.layout

import androidx.compose.ui.layout.MeasurePolicy

class ColumnMeasurePolicy(real: MeasurePolicy) : r.r_2(real)
