package app.installer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** Draws the tile art of AppTiles and PushInstaller (through IconFactory). A change of [renderVersion] redraws every cached tile. */
object ImageUtils {
    @JvmField
    var renderVersion = 0

    @JvmStatic
    fun fromDrawable(drawable: Drawable): AppIcon = IconFactory.fromDrawable(drawable)

    /** Built-in art: a 16:9 plate in its colour. */
    @JvmStatic
    fun fromArt(art: TileArt): AppIcon {
        val bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(art.color)
        return AppIcon(bitmap)
    }

    /** An app's icon as its tile. */
    fun fromIcon(icon: Drawable, override: TileOverride?): AppIcon = IconFactory.fromDrawable(icon)

    /** An override's icon drawn at its size; 0 takes the icon's own. */
    @JvmStatic
    fun fromOverride(width: Int, height: Int, icon: Drawable): AppIcon {
        val w = if (width > 0) width else icon.intrinsicWidth.coerceAtLeast(1)
        val h = if (height > 0) height else icon.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, w, h)
        icon.draw(Canvas(bitmap))
        return AppIcon(bitmap)
    }
}
