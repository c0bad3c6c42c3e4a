// Forwards to foundation.shape's RoundedCornerShapeKt: a = CircleShape, a() = RoundedCornerShape(50 percent),
// b = RoundedCornerShape(dp as float).

package w

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmField
    val a = d_2(CircleShape)

    @JvmStatic
    fun a() = d_2(RoundedCornerShape(50))

    @JvmStatic
    fun b(radius: Float) = d_2(RoundedCornerShape(Dp(radius)))
}
