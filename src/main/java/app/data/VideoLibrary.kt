package app.data

import android.content.Context
import app.media.WallpaperRepository

/** The wallpaper library's films: the catalogue videos that are on this device. */
object VideoLibrary {
    /** The films the video wallpaper plays, the selected one first. */
    @Suppress("UNUSED_PARAMETER")
    fun wallpaperFilms(context: Context): List<LibraryFilm> = films(WallpaperRepository.getSelectedId())

    /** Every film on this device. */
    fun localFilms(): List<LibraryFilm> = films(null)

    private fun films(firstId: String?): List<LibraryFilm> =
        WallpaperRepository.getVideosFor(firstId).map { LibraryFilm(it.videoId, it.videoName, it.file) }
}
