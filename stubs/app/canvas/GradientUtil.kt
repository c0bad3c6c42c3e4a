// Stands for Compose graphics helpers under the files' name: gradientOf = Brush.verticalGradient(colour stops) (as
// T.J_2.b); combine(op, a, b) = Path.combine (a new path of a op b; 0 Difference, 1 Intersect, 2 Union, 3 Xor,
// 4 ReverseDifference) on the Android paths.
package app.canvas

import androidx.compose.ui.graphics.Brush

object GradientUtil {
    @JvmStatic
    fun gradientOf(stops: Array<Any?>): Brush = T.J_2.b(stops)

    @JvmStatic
    fun combine(operation: Int, first: PathResult, second: PathResult): PathResult {
        val result = PathResult()
        result.androidPath.op(first.androidPath, second.androidPath, android.graphics.Path.Op.entries[operation])
        return result
    }
}
