// Stands for foundation.layout's RowMeasurePolicy under the name PressableRowContent gives it (r.D_2).
package rows

import androidx.compose.ui.layout.MeasurePolicy

class RowMeasurePolicy(real: MeasurePolicy) : r.D_2(real)
