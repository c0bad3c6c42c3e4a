package app.installer

import android.graphics.Bitmap

/** A tile's picture, drawn once into a bitmap. */
class AppIcon(val image: Bitmap)
