/*
 * Opens a catalog film with a MediaMetadataRetriever and decodes frames from it as mutable
 * ARGB_8888 bitmaps at a requested size. One retriever stays open for the current path and is
 * reused until another path is asked for, and release drops it. frameDecodeJob calls openFilm on
 * this loader's dispatcher, so the retriever fields are used by one decode at a time.
 */
package app.wallpaper2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import app.diagnostics.DiagLog
import app.films.FilmCatalog
import app.media.WallpaperRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

class FilmFrameLoader(private val context: Context) {

    /**
     * At most one task at a time runs on this dispatcher, so jobs that switch to it do not touch
     * the retriever fields concurrently.
     */
    val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private var currentPath: String? = null
    private var retriever: MediaMetadataRetriever? = null
    /**
     * Set once a direct open fails on API 23+; release does not reset it, so later films open
     * through HttpMediaDataSource first.
     */
    private var throughApp = false

    fun openFilm(path: String): MediaMetadataRetriever? {
        // Same film already open: the retriever is reused, not reopened.
        if (currentPath == path && retriever != null) return retriever
        release()
        val item = FilmCatalog.load(context).find { it.name == path } ?: return null
        // Below API 24 the https scheme is replaced by http before opening.
        val location = if (Build.VERSION.SDK_INT < 24) {
            item.sdrValue.replace("https://", "http://")
        } else {
            item.sdrValue
        }
        val m2Start = SystemClock.elapsedRealtime()
        // Tries the current mode first. If a direct open fails on API 23+, it switches to the
        // app's data source for this and later films and retries once. Otherwise it returns null,
        // with the old retriever already released.
        val r = createRetriever(location, throughApp)
            ?: (
                if (!throughApp && Build.VERSION.SDK_INT >= 23) {
                    throughApp = true
                    createRetriever(location, true)
                } else {
                    null
                }
                )
            ?: return null
        DiagLog.logLine(
            "wallpaper film file opened" + (if (throughApp) " through the app" else "") +
                " in ${SystemClock.elapsedRealtime() - m2Start} ms",
        )
        retriever = r
        currentPath = path
        return r
    }

    /**
     * Returns a retriever with its data source set, or null after logging the exception's class;
     * App on API 23+ uses HttpMediaDataSource, otherwise the platform opens the location itself
     * with no headers.
     */
    private fun createRetriever(location: String, App: Boolean): MediaMetadataRetriever? {
        val r = MediaMetadataRetriever()
        return try {
            if (App && Build.VERSION.SDK_INT >= 23) {
                r.setDataSource(HttpMediaDataSource(location))
            } else {
                r.setDataSource(location, emptyMap())
            }
            r
        } catch (e: Exception) {
            DiagLog.logLine(
                "wallpaper film file not opened" + (if (App) " through the app" else "") +
                    ": " + e.javaClass.simpleName,
            )
            // The failed retriever is released so it does not stay open; errors from release are
            // ignored.
            runCatching { r.release() }
            null
        }
    }

    /**
     * A second call does nothing, since the retriever is already null.
     */
    fun release() {
        runCatching { retriever?.release() }
        retriever = null
        currentPath = null
    }

    /**
     * Returns a mutable ARGB_8888 bitmap of exactly width by height. It returns null on a 10 s
     * timeout, when the film cannot be opened, when the decode fails or when the frame is green.
     * frame and keyFrame also choose the label in the log.
     */
    suspend fun decodeFrame(
        path: String,
        frameTimeMs: Long,
        width: Int,
        height: Int,
        frame: Boolean,
        quiet: Boolean = false, // logs only failed decodes
        keyFrame: Boolean = false,
    ): Bitmap? {
        val decodeStart = SystemClock.elapsedRealtime()
        // A decode that does not finish within 10 s counts as failed.
        val raw = withTimeoutOrNull(10_000L) { frameDecodeJob(this@FilmFrameLoader, path, frameTimeMs, keyFrame, frame, width, height) }
        // Successes are logged only when not quiet; failures are logged every time.
        if (!quiet || raw == null) {
            DiagLog.logLine(
                "wallpaper " + (if (frame) "frame" else if (keyFrame) "key frame" else "glass frame") + " decoded: " + (raw != null) +
                    " in ${SystemClock.elapsedRealtime() - decodeStart} ms",
            )
        }
        if (raw == null) return null
        // Before API 27 the frame arrives at full size, so a 1920×1080 frame for a 1080×2400
        // screen is stretched here without keeping its aspect.
        val scaled = if (raw.width != width || raw.height != height) {
            Bitmap.createScaledBitmap(raw, width, height, true)
        } else {
            raw
        }
        // copy can return null, which is passed on to the caller.
        val normalized: Bitmap? = if (scaled.isMutable && scaled.config == Bitmap.Config.ARGB_8888) {
            scaled
        } else {
            scaled.copy(Bitmap.Config.ARGB_8888, true)
        }
        // Only the "green" verdict rejects a frame here; other verdicts pass through.
        if (normalized != null && normalized.colorName() == "green") {
            DiagLog.logLine("wallpaper decoded frame is green; not used")
            return null
        }
        return normalized
    }

    /** The film's frame at a position, at the screen's size (the wallpaper's picture, the glass's sample). */
    suspend fun frameAt(path: String, positionMs: Long): Bitmap? =
        decodeFrame(path, positionMs, WallpaperRepository.screenWidth, WallpaperRepository.screenHeight, true)

    /** The exact frame at a position, or (frame false) the key frame nearest it, which decodes faster. */
    suspend fun grabFrame(path: String, positionMs: Long, width: Int, height: Int, frame: Boolean): Bitmap? =
        decodeFrame(path, positionMs, width, height, frame, keyFrame = !frame)

}

/** What is wrong with a decoded frame ("black", "green", "flat"), or null when it looks right. */
fun Bitmap.colorName(): String? = frameFault(this)
