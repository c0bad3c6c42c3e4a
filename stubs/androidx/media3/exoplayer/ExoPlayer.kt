// Stands in for media3's ExoPlayer (not served): the video surface and the builder; the player built is o1.C_2, on
// android.media.MediaPlayer.
package androidx.media3.exoplayer

import android.content.Context
import android.view.SurfaceView
import androidx.media3.common.Player
import androidx.media3.decoder.DecoderCounters

interface ExoPlayer : Player {
    /** MediaPlayer reports no decoder counters, so this is null. */
    val videoDecoderCounters: DecoderCounters?

    /** C.VIDEO_SCALING_MODE_*: fit the frame, or fill the view and crop. */
    var videoScalingMode: Int

    fun setVideoSurfaceView(surfaceView: SurfaceView?)
    fun clearVideoSurfaceView(surfaceView: SurfaceView?)

    class Builder(private val context: Context) {
        fun setLoadControl(loadControl: Any?): Builder = this
        fun build(): ExoPlayer = o1.C_2(context)
    }
}
