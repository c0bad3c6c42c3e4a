package app.installer

import android.graphics.Bitmap

/** A tile's picture, drawn once into a bitmap. */
class AppIcon(val image: Bitmap) {
    /** AppTiles' flat placeholder form: an image (with its mask, crop, colour and full image) taken as its bitmap. */
    constructor(image: T.h_2, mask: Any?, crop: S.c_2, color: Long, full: T.h_2, placeholder: Boolean) : this(image.a)
}
