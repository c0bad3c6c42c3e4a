package app.data

import android.content.Context
import android.content.SharedPreferences
import app.media.WallpaperRepository

/** The video wallpaper's settings: the selected film and the settings store where its resume point is kept. */
object AppSettings {
    /** The selected wallpaper's id. */
    fun currentFilm(): String = WallpaperRepository.getSelectedId()

    /** The selected wallpaper when it is a film on this device, else null. */
    fun requestedFilm(): String? = currentFilm().takeIf { WallpaperRepository.findVideoFile(it) != null }

    /** The app's settings store (the one AerialSettings keeps). */
    fun preferences(): SharedPreferences =
        WallpaperRepository.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** True when the wallpaper is fixed to this film: it is a video of the catalogue or of the user's own. */
    fun isFilmLocked(id: String?): Boolean =
        id != null && (id.startsWith("video:") || WallpaperRepository.hasCatalogVideo(id))
}
