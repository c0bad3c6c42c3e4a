// Stands for Compose's LinearGradient (its constructor is internal): a ShaderBrush over the colours (the files' boxes
// or served Colors), stops and the start and end offsets (packed); infinite coordinates reach the size's edge, as
// LinearGradient's do.
package T

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.TileMode

class F_2(colors: List<*>, stops: List<*>?, private val start: Long, private val end: Long) : O_2() {
    private val colorList = colors.map { u_2.real(it!!) }
    private val stopList = stops?.map { (it as Number).toFloat() }

    override fun createShader(size: Size): Shader {
        fun resolve(packed: Long): Offset {
            val o = Offset(packed)
            val x = if (o.x == Float.POSITIVE_INFINITY) size.width else o.x
            val y = if (o.y == Float.POSITIVE_INFINITY) size.height else o.y
            return Offset(x, y)
        }
        return LinearGradientShader(resolve(start), resolve(end), colorList, stopList, TileMode.Clamp)
    }
}
