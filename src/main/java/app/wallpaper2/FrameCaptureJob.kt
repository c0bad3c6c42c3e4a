package app.wallpaper2

import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import app.media.WallpaperRepository

/**
 * Captures a frame from the current surface, falling back to [frames] unless
 * frame decoding is switched off, then stores the bitmap.
 *
 * @param frames Video frame loader used when the surface yields no frame.
 * @param token  Passed through to the result and the repository.
 * @param sync   Source for the current video surface (may be null).
 * @param result Destination state for the captured [FrameResult].
 * @return The captured bitmap, or null on failure.
 */
internal class FrameCaptureJob(
    private val frames: FilmFrameLoader,
    private val token: String,
    private val sync: MutableState<SurfaceView?>,
    private val result: MutableState<FrameResult?>,
    private val onReady: OverlayController,
) {
    /**
     * Tries the surface first, then the decoder at 320x180 unless skipFrameDecode is true.
     */
    suspend fun run(timeMs: Long): Bitmap? {
        val surface = sync.value
        val captured = if (surface != null) {
            surface.captureFrame()
        } else {
            null
        } ?: if (skipFrameDecode != true) {
            frames.decodeFrame(
                token,
                timeMs,
                320,
                180,
                false,
            )
        } else {
            null
        } ?: return null

        val entry = FrameResult(
            token,
            timeMs,
            captured,
        )
        // The state is updated before storing, so readers see the frame without waiting for the
        // repository.
        result.value = entry
        WallpaperRepository.storeFrame(token, captured, A.J0_2(11, onReady))
        return captured
    }
}

/** A frame taken for the glass: the film, where in it (ms), and the picture (the same as VideoFrame). */
typealias FrameResult = VideoFrame

/** A glass-sized frame (320x180) copied off the film surface, or null. */
suspend fun SurfaceView.captureFrame(): Bitmap? = sampleGlassFrame(this)

/** Once the glass stays still (taking pictures made the film drop frames), no frame is decoded for it either. */
val skipFrameDecode: Boolean?
    get() = glassStill
