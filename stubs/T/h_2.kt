// Stands for Compose for Android's AndroidImageBitmap (not on the desktop): an ImageBitmap on an android.graphics.Bitmap
// (a = the bitmap). The desktop draws only skia-backed images: real() is a skia copy of the pixels, made again when
// the bitmap changes; forwarders that hand an image to the served drawing pass real(image).
package T

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

class h_2(@JvmField val a: Bitmap) : app.canvas.BackdropInfo, app.canvas.ImageData {
    private var copy: ImageBitmap? = null
    private var copyGeneration = 0

    override val width: Int
        get() = a.width

    override val height: Int
        get() = a.height

    override val colorSpace: ColorSpace
        get() = ColorSpaces.Srgb

    override val hasAlpha: Boolean
        get() = a.hasAlpha()

    override val config: ImageBitmapConfig
        get() = ImageBitmapConfig.Argb8888

    override fun readPixels(
        buffer: IntArray,
        startX: Int,
        startY: Int,
        width: Int,
        height: Int,
        bufferOffset: Int,
        stride: Int,
    ) = a.getPixels(buffer, bufferOffset, stride, startX, startY, width, height)

    override fun prepareToDraw() {
        real()
    }

    /** The skia-backed copy the desktop can draw. */
    @Synchronized
    fun real(): ImageBitmap {
        val generation = a.generationId
        val current = copy
        if (current != null && generation == copyGeneration) return current
        val w = a.width
        val h = a.height
        val pixels = IntArray(w * h)
        a.getPixels(pixels, 0, w, 0, 0, w, h)
        // N32 is BGRA in memory on the machines skiko runs on.
        val bytes = ByteArray(pixels.size * 4)
        for (i in pixels.indices) {
            val p = pixels[i]
            bytes[i * 4] = p.toByte()
            bytes[i * 4 + 1] = (p shr 8).toByte()
            bytes[i * 4 + 2] = (p shr 16).toByte()
            bytes[i * 4 + 3] = (p ushr 24).toByte()
        }
        val skia = org.jetbrains.skia.Bitmap()
        skia.allocPixels(ImageInfo.makeS32(w, h, ColorAlphaType.UNPREMUL))
        skia.installPixels(bytes)
        skia.setImmutable()
        val made = skia.asComposeImageBitmap()
        copy = made
        copyGeneration = generation
        return made
    }

    companion object {
        /** The image a served drawing call can take: the skia copy of a T.h_2, any other image as it is. */
        @JvmStatic
        fun real(image: ImageBitmap): ImageBitmap = if (image is h_2) image.real() else image

        /** The files' image for any ImageBitmap: a T.h_2 as it is; another (a skia one) copied into an Android Bitmap,
         *  keeping the image itself as the copy to draw until the bitmap changes. */
        @JvmStatic
        fun of(image: ImageBitmap): h_2 {
            if (image is h_2) return image
            val made = h_2(a(image))
            synchronized(made) {
                made.copy = image
                made.copyGeneration = made.a.generationId
            }
            return made
        }
    }
}
