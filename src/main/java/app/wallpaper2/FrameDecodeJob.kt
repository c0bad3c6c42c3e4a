/*
 * Fetches one frame from the loader's open film on the loader's one-at-a-time dispatcher,
 * returning null when the film cannot be opened or the frame is not decoded.
 */
package app.wallpaper2

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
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
    // Key frames take the nearest sync frame; otherwise the frame closest to the time is taken.
    val option = if (keyFrame) MediaMetadataRetriever.OPTION_CLOSEST_SYNC else MediaMetadataRetriever.OPTION_CLOSEST
    // getScaledFrameAtTime exists from API 27; older devices decode in full and decodeFrame scales.
    if (Build.VERSION.SDK_INT >= 27) {
        // The retriever takes microseconds, so 2500 ms becomes 2 500 000.
        retriever.getScaledFrameAtTime(frameTimeMs * 1000L, option, width, height)
    } else {
        retriever.getFrameAtTime(frameTimeMs * 1000L, option)
    }
}
