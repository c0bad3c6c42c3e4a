package app.installer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.diagnostics.InputType

/** Draws tile icons: from an app's drawable, a glyph, an input's name, or a folder's first four tiles. */
object IconFactory {
    private const val SIZE = 96

    /** The look icons are drawn in; input icons drawn in another style are redrawn. */
    @JvmField
    var style = 0

    fun fromDrawable(drawable: Drawable): AppIcon {
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: SIZE
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: SIZE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return AppIcon(bitmap)
    }

    fun glyph(glyph: Glyph): AppIcon {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = glyph.color })
        return AppIcon(bitmap)
    }

    /** An input's tile: its name (and detail below it) on a plate coloured by the kind of input. */
    fun inputIcon(type: InputType, label: String?, detail: String?, kind: InputLabels.Kind?): AppIcon {
        val bitmap = Bitmap.createBitmap(SIZE * 2, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0xFF263238.toInt() + type.ordinal * 0x000A0A0A)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = -1; textSize = SIZE / 4f; textAlign = Paint.Align.CENTER }
        canvas.drawText(label ?: kind?.name ?: type.name, SIZE.toFloat(), SIZE / 2f, paint)
        if (detail != null) {
            paint.textSize = SIZE / 6f
            canvas.drawText(detail, SIZE.toFloat(), SIZE * 0.75f, paint)
        }
        return AppIcon(bitmap)
    }

    /** A folder's icon: its first four tiles' pictures in a two by two grid. */
    fun folderIcon(items: Collection<AppEntry>): AppIcon {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0x66FFFFFF)
        val half = SIZE / 2
        items.take(4).forEachIndexed { index, entry ->
            val image = entry.art.picture
            val left = index % 2 * half
            val top = index / 2 * half
            canvas.drawBitmap(image, null, Rect(left + 4, top + 4, left + half - 4, top + half - 4), null)
        }
        return AppIcon(bitmap)
    }
}
