// Stands for foundation.layout's ColumnMeasurePolicy under the name MediaCard gives it (r.r_2).
package app.arrangement

import androidx.compose.ui.layout.MeasurePolicy

class ColumnMeasurePolicy(real: MeasurePolicy) : r.r_2(real)
