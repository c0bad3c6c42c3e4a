// Stands for Compose for Android's AndroidImageBitmap_androidKt.asAndroidBitmap, which the desktop lacks: copies the pixels.
package app.canvas

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

object BackdropLoader {
    @JvmStatic
    fun toBitmap(image: ImageBitmap): Bitmap {
        val pixels = IntArray(image.width * image.height)
        image.readPixels(pixels)
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }
}
