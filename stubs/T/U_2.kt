// Stands for androidx.compose.ui.graphics.TransformOrigin.Companion: b = Center (packed: pivot x float bits high, y low).
package T

import androidx.compose.ui.graphics.TransformOrigin

object U_2 {
    @JvmField
    val b: Long = TransformOrigin.Center.let {
        (it.pivotFractionX.toRawBits().toLong() shl 32) or (it.pivotFractionY.toRawBits().toLong() and 0xffffffffL)
    }
}
