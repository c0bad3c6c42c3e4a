// Forwards to androidx.compose.ui.graphics.Brush.Companion: b = verticalGradient(colour stops), the stops pairs of
// (fraction, colour) as the files make them (kotlin.Pair, W2.h_2, app.core.Pair2; colours boxed as T.u_2).
package T

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object J_2 {
    @JvmStatic
    fun b(stops: Array<Any?>): Brush {
        val pairs = stops.map { stop ->
            val (fraction, color) = parts(stop!!)
            (fraction as Number).toFloat() to u_2.real(color!!)
        }
        return Brush.verticalGradient(*pairs.toTypedArray<Pair<Float, Color>>())
    }

    /** A pair's two values, whichever of the files' pair types it is (kotlin.Pair, W2.h_2, or one with component1/2). */
    @JvmStatic
    fun parts(pair: Any): Pair<Any?, Any?> = when (pair) {
        is Pair<*, *> -> pair.first to pair.second
        is W2.h_2 -> pair.h to pair.i
        else -> pair.javaClass.getMethod("component1").invoke(pair) to pair.javaClass.getMethod("component2").invoke(pair)
    }
}
