// Bases for the files' views of the served drawing interfaces (DrawContext, DrawTransform, Canvas): each hands every
// member on to the real object, so a view can be passed wherever the real one is wanted. Their short-named
// subclasses (A.T0_2, A.I_2, V.CanvasOps) are in Java, where a covariant getCanvas() can be declared.
package V

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A DrawContext view; real is null only where R8 merged another class's use into ui.LayerSlot. */
abstract class DrawContextAdapter(@JvmField val real: DrawContext?) : DrawContext {
    private val c: DrawContext
        get() = real ?: throw IllegalStateException("not a DrawContext")

    override var size: Size
        get() = c.size
        set(value) {
            c.size = value
        }

    override var canvas: Canvas
        get() = c.canvas
        set(value) {
            c.canvas = value
        }

    override val transform: DrawTransform
        get() = c.transform

    override var layoutDirection: LayoutDirection
        get() = c.layoutDirection
        set(value) {
            c.layoutDirection = value
        }

    override var density: Density
        get() = c.density
        set(value) {
            c.density = value
        }

    override var graphicsLayer: GraphicsLayer?
        get() = c.graphicsLayer
        set(value) {
            c.graphicsLayer = value
        }
}

/** A DrawTransform view; real is null only where R8 merged another class's use into A.I_2. */
abstract class DrawTransformAdapter(@JvmField val realTransform: DrawTransform?) : DrawTransform {
    private val t: DrawTransform
        get() = realTransform ?: throw IllegalStateException("not a DrawTransform")

    override val size: Size
        get() = t.size

    override val center: Offset
        get() = t.center

    override fun inset(left: Float, top: Float, right: Float, bottom: Float) = t.inset(left, top, right, bottom)

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) =
        t.clipRect(left, top, right, bottom, clipOp)

    override fun clipPath(path: Path, clipOp: ClipOp) = t.clipPath(path, clipOp)

    override fun translate(left: Float, top: Float) = t.translate(left, top)

    override fun rotate(degrees: Float, pivot: Offset) = t.rotate(degrees, pivot)

    override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) = t.scale(scaleX, scaleY, pivot)

    override fun transform(matrix: Matrix) = t.transform(matrix)
}

abstract class CanvasAdapter(@JvmField val real: Canvas) : Canvas by real

/** Helpers the Java views call with packed values. */
object DrawValues {
    @JvmStatic
    fun size(context: DrawContext): Long = context.size.packedValue

    @JvmStatic
    fun setSize(context: DrawContext, packed: Long) {
        context.size = Size(packed)
    }

    @JvmStatic
    fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) =
        transform.scale(scaleX, scaleY, Offset(pivot))

    @JvmStatic
    fun clipPath(canvas: Canvas, path: Path) = canvas.clipPath(path)

    @JvmStatic
    fun saveLayer(canvas: Canvas, bounds: app.geometry.AnchorInfo, paint: androidx.compose.ui.graphics.Paint) =
        canvas.saveLayer(bounds.real(), paint)
}
