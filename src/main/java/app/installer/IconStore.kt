package app.installer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.main.AppScope

/** Tile icons ready to draw, by tile key, and a counter that moves when they change so the tiles redraw. */
object IconStore {
    @JvmField
    val state = A.s0_2(0)

    private val icons = LinkedHashMap<String, AppIcon>()

    private var dir: java.io.File? = null

    /**
     * Whether the tile of [key] takes a picture of the user's own (the app menu's photo row): apps and inputs do; the
     * quick slots and the push, quick and personalize folders draw their own.
     */
    @JvmStatic
    fun canChangeIcon(key: String): Boolean =
        key.isNotEmpty() && !QuickLaunch.isQuickKey(key) && key !in setOf("folder:push", "folder:quick", "folder:personalize")

    /** The stored picture of [key] (`<files>/icons/<key>.png`); known once [load] has run. */
    @JvmStatic
    fun iconFile(key: String): java.io.File = java.io.File(dir ?: error("IconStore not loaded"), "$key.png")

    /** Reads the stored pictures into the kept icons. */
    fun load(context: Context) {
        val d = java.io.File(context.filesDir, "icons").also { dir = it }
        val stored = d.listFiles { f -> f.name.endsWith(".png") }.orEmpty()
        for (f in stored) {
            val bitmap = BitmapFactory.decodeFile(f.path) ?: continue
            synchronized(icons) { icons.putIfAbsent(f.name.removeSuffix(".png"), AppIcon(bitmap)) }
        }
    }

    /** The picture of [key]: the kept icon, else its stored file, else null. */
    @JvmStatic
    fun loadBitmap(key: String): Bitmap? =
        synchronized(icons) { icons[key] }?.picture
            ?: dir?.let { BitmapFactory.decodeFile(iconFile(key).path) }

    /** Keeps the icons of the given tiles, the first tiles first; icons of tiles gone are dropped. */
    fun preload(context: Context, all: List<AppEntry>, first: List<AppEntry>) {
        val warmed = LinkedHashMap<String, AppIcon>()
        for (entry in first + all) warmed.putIfAbsent(entry.packageName, entry.art)
        synchronized(icons) {
            icons.clear()
            icons.putAll(warmed)
        }
    }

    /** Drops the icon kept for [key]. */
    fun evict(key: String) {
        synchronized(icons) { icons.remove(key) }
    }

    /** Drops every kept icon. */
    @JvmStatic
    fun clearAll() {
        synchronized(icons) { icons.clear() }
    }

    fun invalidate() {
        state.intValue++
    }
}
