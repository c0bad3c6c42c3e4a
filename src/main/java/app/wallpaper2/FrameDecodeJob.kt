package app.wallpaper2

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.withContext

suspend fun frameDecodeJob(
    loader: FilmFrameLoader,
    path: String,
    frameTimeMs: Long,
    keyFrame: Boolean,
    frame: Boolean,
    width: Int,
    height: Int,
): Bitmap? = withContext(loader.dispatcher) {
    val retriever = loader.openFilm(path) ?: return@withContext null
    retriever.getFrameAtTime(
        frameTimeMs * 1000L,
        if (keyFrame) MediaMetadataRetriever.OPTION_CLOSEST_SYNC else MediaMetadataRetriever.OPTION_CLOSEST,
    )
}
