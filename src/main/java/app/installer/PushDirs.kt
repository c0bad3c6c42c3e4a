package app.installer

import app.media.WallpaperRepository
import java.io.File

/** Where the store's push tiles are kept, one `<key>.tile` file each (`.tmp` while written). */
object PushDirs {
    val dir: File
        get() = File(WallpaperRepository.appContext.filesDir, "push_tiles")
}
