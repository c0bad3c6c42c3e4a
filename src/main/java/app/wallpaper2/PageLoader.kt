package app.wallpaper2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import app.media.ItemInfo
import app.media.WallpaperRepository
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The preview picture of a wallpaper item, loaded off the main thread (PreviewLoadJob's withContext block; R8 lambda
 * group, kind 0 the only one): the item's photo, or a video's first frame, at about the screen's size; null when the
 * item has no file on this device.
 */
class PageLoader(private val item: ItemInfo, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val file = item.path?.let { File(it) }?.takeIf { it.isFile } ?: return null
        val bitmap = runCatching { if (file.name.endsWith(".mp4")) videoFrame(file) else picture(file) }.getOrNull()
        return bitmap?.let { T.h_2(it) }
    }

    private fun picture(file: File): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= WallpaperRepository.screenWidth) sample *= 2
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun videoFrame(file: File): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            runCatching { retriever.release() }
        }
    }
}
