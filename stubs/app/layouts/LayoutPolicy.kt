// Stands for foundation.layout's ColumnMeasurePolicy under the name PinScreens gives it (Layouts' result; r.r_2).
package app.layouts

import androidx.compose.ui.layout.MeasurePolicy

class LayoutPolicy(real: MeasurePolicy) : r.r_2(real)
