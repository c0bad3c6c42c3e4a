package app.installer

import android.content.Context

/** Tile icons ready to draw, by tile key. */
object IconStore {
    val state = HashMap<String, AppIcon>()

    /** Keeps the icons of the given tiles, the first tiles first; icons of tiles gone are dropped. */
    fun preload(context: Context, all: List<AppEntry>, first: List<AppEntry>) {
        val icons = LinkedHashMap<String, AppIcon>()
        for (entry in first + all) icons.putIfAbsent(entry.packageName, entry.art)
        synchronized(state) {
            state.clear()
            state.putAll(icons)
        }
    }
}
