// Stands for Compose for Android's AndroidPath: a Path on an android.graphics.Path (androidPath; rect = its scratch
// RectF). The desktop draws skia paths: real() copies the verbs (moves, lines, quads, conics, cubics, closes) and the
// fill type into a skia path, again only when the Android path has changed.
package app.canvas

import android.graphics.RectF
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.asComposePath
import org.jetbrains.skia.PathFillMode

class PathResult : PathShape {
    @JvmField
    val androidPath: android.graphics.Path = android.graphics.Path()

    @JvmField
    var rect: RectF? = null

    private var copy: androidx.compose.ui.graphics.Path? = null
    private var copyGeneration = -1

    /** AndroidPath.addRoundRect: the rounded rectangle's corner radii, counter-clockwise as Compose adds it. */
    fun addRoundRect(roundRect: RoundRect) {
        val r = rect ?: RectF().also { rect = it }
        r.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        val radii = floatArrayOf(
            roundRect.topLeftCornerRadius.x, roundRect.topLeftCornerRadius.y,
            roundRect.topRightCornerRadius.x, roundRect.topRightCornerRadius.y,
            roundRect.bottomRightCornerRadius.x, roundRect.bottomRightCornerRadius.y,
            roundRect.bottomLeftCornerRadius.x, roundRect.bottomLeftCornerRadius.y,
        )
        androidPath.addRoundRect(r, radii, android.graphics.Path.Direction.CCW)
    }

    @Synchronized
    override fun real(): androidx.compose.ui.graphics.Path {
        val generation = androidPath.generationId
        copy?.let { if (generation == copyGeneration) return it }
        val skia = org.jetbrains.skia.PathBuilder(when (androidPath.fillType) {
            android.graphics.Path.FillType.EVEN_ODD -> PathFillMode.EVEN_ODD
            android.graphics.Path.FillType.INVERSE_WINDING -> PathFillMode.INVERSE_WINDING
            android.graphics.Path.FillType.INVERSE_EVEN_ODD -> PathFillMode.INVERSE_EVEN_ODD
            else -> PathFillMode.WINDING
        })
        val it = androidPath.pathIterator
        val p = FloatArray(8)
        while (true) {
            when (it.next(p, 0)) {
                android.graphics.PathIterator.VERB_MOVE -> skia.moveTo(p[0], p[1])
                android.graphics.PathIterator.VERB_LINE -> skia.lineTo(p[2], p[3])
                android.graphics.PathIterator.VERB_QUAD -> skia.quadTo(p[2], p[3], p[4], p[5])
                android.graphics.PathIterator.VERB_CONIC -> skia.conicTo(p[2], p[3], p[4], p[5], p[6])
                android.graphics.PathIterator.VERB_CUBIC -> skia.cubicTo(p[2], p[3], p[4], p[5], p[6], p[7])
                android.graphics.PathIterator.VERB_CLOSE -> skia.closePath()
                else -> break
            }
        }
        val made = skia.detach().asComposePath()
        copy = made
        copyGeneration = generation
        return made
    }
}
