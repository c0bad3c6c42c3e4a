package app.data

import java.io.File

/**
 * A film of the wallpaper library that is on this device: its id, its title, the file, and the file as the URI the
 * player is given (sourceId, also the player item's media id).
 */
class LibraryFilm(val id: String, val title: String?, val file: File) {
    val sourceId: String = android.net.Uri.fromFile(file).toString()
}
