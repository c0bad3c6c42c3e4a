package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.media.CatalogUtils
import app.media.ItemInfo
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * R8 lambda group of suspend loads run by TileExportTask, one case per kind: 2 (the album card's produceState, on
 * Dispatchers.Default) the card's 16:9 preview of a wallpaper item, from its picture or the first frame of its
 * video; null when the item has no file or it does not decode.
 */
class LoadTask(private val first: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> {
            val path = (first as ItemInfo).path
            val file = if (path == null) null else File(path)
            val bitmap: Bitmap? = when {
                file == null || !file.isFile -> null
                CatalogUtils.isMp4File(file) -> videoFrame(file)
                else -> CatalogUtils.decodeOrientedBitmap(file, WIDTH, HEIGHT)
            }
            if (bitmap == null) null else T.h_2(bitmap)
        }
        else -> throw IllegalStateException("kind $kind")
    }

    private fun videoFrame(file: File): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            retriever.getFrameAtTime(0L)?.let { CatalogUtils.centerCrop(it, WIDTH, HEIGHT) }
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }

    private companion object {
        const val WIDTH = 320
        const val HEIGHT = 180
    }
}
