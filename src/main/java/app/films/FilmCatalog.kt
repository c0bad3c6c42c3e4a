package app.films

import android.content.Context
import app.media.CatalogUtils
import app.media.WallpaperRepository

/** The films the wallpaper plays: the catalogue's videos (WallpaperRepository's index). */
object FilmCatalog {
    /** A film: its id (the player's media id) and where it is read from (its file when downloaded, else its URL). */
    class Item(val name: String, val sdrValue: String)

    @JvmStatic
    fun load(context: Context): List<Item> {
        // Empty until the repository has read its index (init), which also sets catalogDir.
        return WallpaperRepository.catalog.value.filter { it.isVideo }.map { entry ->
            val file = CatalogUtils.entryFile(WallpaperRepository.catalogDir, entry)
            Item(entry.id, if (file.isFile) file.path else entry.url)
        }
    }
}
