package app.installer

import android.graphics.Bitmap

/** Pictures the user chose for tiles, by tile key; the version moves each time one changes. */
object CustomIcons {
    private val bitmaps = HashMap<String, Bitmap>()
    private val versions = HashMap<String, Int>()

    @Synchronized
    fun bitmap(key: String): Bitmap? = bitmaps[key]

    @Synchronized
    fun version(key: String): Int = versions[key] ?: 0
}
