// Stands in for media3's Player.Listener under its short name, as the film's listeners implement it: the player's
// callbacks reach them through the Listener methods joined below (E isPlaying, x playback state, p item transition,
// a video size, j error, k first frame); the other callbacks (A surface size, C commands, D metadata, b/c/e/w ints,
// f error change, g position discontinuity, h/l flags, i parameters, n track selection, o/v cues, r/s device
// volume and play-when-ready, t tracks, u volume, y device info) have no MediaPlayer counterpart and are not called.
package f1

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

interface K_2 : Player.Listener {
    fun A(width: Int, height: Int)
    fun C(commands: I_2?)
    fun D(metadata: J_2?)
    fun E(isPlaying: Boolean)
    fun a(videoSize: b0_2)
    fun b(value: Int)
    fun c(value: Int)
    fun e(value: Int)
    fun f(error: H_2?)
    fun g(oldPosition: L_2?, newPosition: L_2?, reason: Int)
    fun h(flag: Boolean)
    fun i(parameters: E_2?)
    fun j(error: H_2)
    fun k()
    fun l(flag: Boolean)
    fun n(parameters: V_2?)
    fun o(cues: List<*>?)
    fun p(mediaItem: z_2?, reason: Int)
    fun r(value: Int, flag: Boolean)
    fun s(value: Int, flag: Boolean)
    fun t(tracks: X_2?)
    fun u(volume: Float)
    fun v(cues: h1.c_2?)
    fun w(value: Int)
    fun x(state: Int)
    fun y(deviceInfo: C_2?)

    override fun onIsPlayingChanged(isPlaying: Boolean) = E(isPlaying)

    override fun onPlaybackStateChanged(playbackState: Int) = x(playbackState)

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = p(mediaItem as z_2?, reason)

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        a(videoSize as? b0_2 ?: b0_2(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio))
    }

    override fun onPlayerError(error: PlaybackException) {
        j(error as? H_2 ?: H_2(error.message, error, error.errorCode))
    }

    override fun onRenderedFirstFrame() = k()
}
