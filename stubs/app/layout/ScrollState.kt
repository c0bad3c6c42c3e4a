// Stands for foundation.layout's RowMeasurePolicy under the name ScreenComposablesKt gives it (Rows' result; r.D_2).
package app.layout

import androidx.compose.ui.layout.MeasurePolicy

class ScrollState(real: MeasurePolicy) : r.D_2(real)
