// Forwards to androidx.compose.ui.graphics.Brush.Companion: b = verticalGradient(colour stops), the stops pairs of
// (fraction, colour) as the files make them (kotlin.Pair or W2.h_2; colours boxed as T.u_2).
package T

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object J_2 {
    @JvmStatic
    fun b(stops: Array<Any?>): Brush {
        val pairs = stops.map { stop ->
            val (fraction, color) = when (stop) {
                is Pair<*, *> -> stop.first to stop.second
                is W2.h_2 -> stop.h to stop.i
                else -> throw IllegalArgumentException("not a colour stop: $stop")
            }
            (fraction as Number).toFloat() to u_2.real(color!!)
        }
        return Brush.verticalGradient(*pairs.toTypedArray<Pair<Float, Color>>())
    }
}
