package app.installer

import android.graphics.Bitmap

/** A tile's picture, drawn once into a bitmap. */
class AppIcon(val picture: Bitmap) {
    /** AppTiles' flat placeholder form: an image (with its mask, crop, colour and full image) taken as its bitmap. */
    constructor(image: T.h_2, mask: Any?, crop: S.c_2, color: Long, full: T.h_2, placeholder: Boolean) : this(image.a) {
        loaded = !placeholder
    }

    /** False for AppTiles' placeholder while the app's own picture is still to come. */
    var loaded: Boolean = true
        private set

    /** The picture as the screens' image type, which the tiles draw. */
    @JvmField
    val image: T.h_2 = T.h_2(picture)

    /**
     * The tile's foreground layer and where it sits, which the tile draws tilted over its face; these pictures are
     * drawn whole, so they have none.
     */
    /** The image the tiles' rim, shadow and ring bitmaps are cached by (ShaderBitmapCache). */
    @JvmField
    val key: T.h_2 = image

    val handle: T.h_2
        get() = key

    @JvmField
    val foreground: T.h_2? = null

    @JvmField
    val foregroundBounds: S.c_2? = null

    /** The picture as the screens' image type (the shelf's backdrop falls back to the focused tile's banner). */
    fun getBitmap(): T.h_2 = image
}

/** The drawable drawn once at its own size (48 px when it has none). */
fun android.graphics.drawable.Drawable.toAppIcon(): AppIcon {
    val w = intrinsicWidth.takeIf { it > 0 } ?: 48
    val h = intrinsicHeight.takeIf { it > 0 } ?: 48
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, w, h)
    draw(android.graphics.Canvas(bitmap))
    return AppIcon(bitmap)
}
