// Forwards to foundation's BackgroundKt and FocusableKt: a = background(color, shape) (colour as packed long),
// c = focusable(enabled) with a default mask (bit 1: enabled defaults to true; no interaction source).

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import r.out

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape).out()

    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, mask: Int) = modifier.focusable(if (mask and 1 != 0) true else enabled).out()
}
