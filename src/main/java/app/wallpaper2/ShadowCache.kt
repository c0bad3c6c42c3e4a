package app.wallpaper2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import app.canvas.BackdropLoader

/**
 * The tiles' faces ready to draw, by picture and size in pixels (TileDrawer draws a tile's face from here, and
 * BackdropCacheCoroutine makes it off the main thread): the picture scaled to the tile with its corners rounded.
 * [revision] moves with each new face, so the tiles draw again.
 */
object ShadowCache {
    @JvmField
    val revision = A.s0_2(0)

    private val faces = HashMap<Triple<Any, Int, Int>, T.h_2>()

    private fun key(image: ImageBitmap, width: Int, height: Int) = Triple(if (image is T.h_2) image.a else image, width, height)

    @JvmStatic
    @Synchronized
    fun getCached(image: ImageBitmap, width: Int, height: Int): T.h_2? = faces[key(image, width, height)]

    @JvmStatic
    fun find(image: ImageBitmap, width: Int, height: Int): T.h_2? = getCached(image, width, height)

    /** The face of [image] at [width] × [height], made when missing ([previewWidth], [previewHeight]: the drawn size). */
    @JvmStatic
    fun getOrCreate(image: ImageBitmap, width: Int, height: Int, previewWidth: Float, previewHeight: Float): T.h_2 {
        getCached(image, width, height)?.let { return it }
        val source = if (image is T.h_2) image.a else BackdropLoader.toBitmap(image)
        val face = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)
        val radius = minOf(width, height) * 0.08f
        val canvas = Canvas(face)
        canvas.clipPath(Path().apply { addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW) })
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, maxOf(1, width), maxOf(1, height), true), 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val made = T.h_2(face)
        synchronized(this) { faces[key(image, width, height)] = made }
        revision.intValue += 1
        return made
    }
}
