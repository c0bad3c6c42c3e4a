// Stands for androidx.compose.ui.layout.MeasureScope under its short name, holding the served one a layout block gets:
// C = Dp.roundToPx, p = Dp.toPx, e = layout(width, height, alignment lines, placement); the placement block gets a
// layout.PlacementScope.
package i0

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp

class E_2(@JvmField val real: MeasureScope) {
    fun C(dp: Float): Int = with(real) { Dp(dp).roundToPx() }

    fun p(dp: Float): Float = with(real) { Dp(dp).toPx() }

    @Suppress("UNCHECKED_CAST")
    fun e(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<Any?, Any?>): MeasureResult =
        real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) {
            placement.invoke(layout.PlacementScope(this))
        }
}
