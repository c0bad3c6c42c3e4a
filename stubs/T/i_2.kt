// Stands for Compose for Android's AndroidImageBitmap_androidKt: a = asAndroidBitmap (the bitmap of a T.h_2; another
// image's pixels copied into a new Bitmap).
@file:JvmName("i_2")

package T

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

fun a(image: ImageBitmap): Bitmap {
    if (image is h_2) return image.a
    val pixels = IntArray(image.width * image.height)
    image.readPixels(pixels)
    return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
}
