// What the screensaver shows from the wallpaper library (app.media): the backdrop picture, the album's pictures and
// the user's own video, all read from WallpaperRepository.
package app.media

import androidx.compose.ui.graphics.ImageBitmap
import java.io.File

object MediaLibrary {
    /** A video of the user's own, chosen as the wallpaper ("video:<path>"). */
    class CustomVideo(val id: String, val file: File)

    /** The baked wallpaper picture, when there is one. */
    val backdropImage: ImageBitmap?
        get() = WallpaperRepository.getBackdropImage()

    /** The album's pictures: built-ins, daily pictures, own photos and the catalogue's pictures on the device (not its films). */
    val photoSources: List<ItemInfo>
        get() = WallpaperRepository.getItems().filter { it.kind != ItemKind.Catalog || it.path!!.endsWith(".jpg") && File(it.path).isFile }

    /** The selected wallpaper when it is a video file of the user's own that is on this device. */
    val customVideo: CustomVideo?
        get() {
            val id = WallpaperRepository.getSelectedId()
            if (!id.startsWith("video:")) return null
            val file = WallpaperRepository.findVideoFile(id) ?: return null
            return CustomVideo(id, file)
        }
}
