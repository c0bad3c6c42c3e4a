package app.installer

import android.content.Context
import app.main.AppScope

/** Tile icons ready to draw, by tile key, and a counter that moves when they change so the tiles redraw. */
object IconStore {
    @JvmField
    val state = AppScope(0)

    private val icons = LinkedHashMap<String, AppIcon>()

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

    fun invalidate() {
        state.intValue++
    }
}
