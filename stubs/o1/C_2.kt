// Stands in for media3's ExoPlayerImpl (not served): a playlist player on android.media.MediaPlayer. It plays the
// current item's file or URL into the SurfaceView the caller gives and reports its state, video size, item changes
// and errors to the listeners on the thread that made it (the main looper).
package o1

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.decoder.DecoderCounters
import java.util.concurrent.CopyOnWriteArrayList

class C_2(private val context: Context) : I1.e_2(), q_2 {
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private var items: List<MediaItem> = emptyList()
    private var index = 0
    private var startPositionMs = 0L
    private var media: MediaPlayer? = null
    private var prepared = false
    private var holder: SurfaceHolder? = null
    private var released = false
    private var wasPlaying = false

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            runCatching { media?.setDisplay(holder) }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            runCatching { media?.setDisplay(null) }
        }
    }

    override var playWhenReady: Boolean = false
        set(value) {
            field = value
            val player = media
            if (player != null && prepared) {
                runCatching { if (value) player.start() else if (player.isPlaying) player.pause() }
            }
            reportPlaying()
        }

    override var playbackState: Int = Player.STATE_IDLE
        private set

    override val isPlaying: Boolean
        get() = prepared && playWhenReady && playbackState == Player.STATE_READY

    override val currentMediaItem: MediaItem?
        get() = items.getOrNull(index)

    override val currentMediaItemIndex: Int
        get() = index

    override val nextMediaItemIndex: Int
        get() = when {
            index + 1 < items.size -> index + 1
            repeatMode == Player.REPEAT_MODE_ONE -> index
            repeatMode == Player.REPEAT_MODE_ALL && items.isNotEmpty() -> 0
            else -> -1
        }

    private val previousMediaItemIndex: Int
        get() = when {
            index > 0 -> index - 1
            repeatMode == Player.REPEAT_MODE_ALL && items.isNotEmpty() -> items.size - 1
            else -> -1
        }

    override val currentPosition: Long
        get() = media?.takeIf { prepared }?.let { runCatching { it.currentPosition.toLong() }.getOrNull() } ?: startPositionMs

    override val currentTimeline: Timeline
        get() = Timeline(items.size)

    override var repeatMode: Int = Player.REPEAT_MODE_OFF
        set(value) {
            field = value
            media?.let { runCatching { it.isLooping = value == Player.REPEAT_MODE_ONE || value == Player.REPEAT_MODE_ALL && items.size == 1 } }
        }

    override val videoDecoderCounters: DecoderCounters?
        get() = null

    override val mediaItemCount: Int
        get() = items.size

    /** Audio off mutes the MediaPlayer. */
    override var trackSelectionParameters: TrackSelectionParameters = TrackSelectionParameters(emptySet())
        set(value) {
            field = value
            media?.let { applyVolume(it) }
        }

    override var videoScalingMode: Int = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        set(value) {
            field = value
            media?.takeIf { prepared }?.let { runCatching { it.setVideoScalingMode(value) } }
        }

    private fun applyVolume(player: MediaPlayer) {
        val volume = if (trackSelectionParameters.isTrackTypeDisabled(C.TRACK_TYPE_AUDIO)) 0f else 1f
        runCatching { player.setVolume(volume, volume) }
    }

    /** Short names: w = currentTimeline, z = playbackState, G = prepare, t = currentMediaItemIndex, j = seekToDefaultPosition. */
    fun w(): Timeline = currentTimeline

    fun t(): Int = currentMediaItemIndex

    fun j(mediaItemIndex: Int) = seekToDefaultPosition(mediaItemIndex)

    fun z(): Int = playbackState

    fun G() = prepare()

    override fun setRunning(running: Boolean) {
        playWhenReady = running
    }

    /** The overlay detaches the video surface with a null callback; a SurfaceView attaches it. */
    override fun setCallback(callback: Any?) {
        when (callback) {
            null -> holder?.let { current ->
                current.removeCallback(surfaceCallback)
                holder = null
                runCatching { media?.setDisplay(null) }
            }
            is SurfaceView -> setVideoSurfaceView(callback)
        }
    }

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) = setMediaItems(mediaItems, 0, 0L)

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        items = ArrayList(mediaItems)
        index = startIndex.coerceIn(0, maxOf(items.size - 1, 0))
        this.startPositionMs = maxOf(startPositionMs, 0L)
        closeMedia()
        listeners.forEach { it.onMediaItemTransition(currentMediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) }
        // A new playlist on a prepared player is prepared again, as media3 does.
        if (playbackState != Player.STATE_IDLE) open()
    }

    override fun prepare() {
        if (released || playbackState != Player.STATE_IDLE) return
        open()
    }

    override fun play() {
        playWhenReady = true
    }

    override fun pause() {
        playWhenReady = false
    }

    override fun stop() {
        startPositionMs = currentPosition
        frameState.timestamp = startPositionMs
        closeMedia()
        setState(Player.STATE_IDLE)
    }

    override fun release() {
        if (released) return
        frameState.timestamp = currentPosition
        closeMedia()
        holder?.removeCallback(surfaceCallback)
        holder = null
        released = true
        playbackState = Player.STATE_IDLE
        listeners.clear()
    }

    override fun seekTo(positionMs: Long) {
        startPositionMs = maxOf(positionMs, 0L)
        media?.takeIf { prepared }?.let { runCatching { it.seekTo(startPositionMs.toInt()) } }
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        if (mediaItemIndex !in items.indices) return
        moveTo(mediaItemIndex, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK)
    }

    override fun seekToNextMediaItem() {
        val next = nextMediaItemIndex
        if (next >= 0) moveTo(next, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK)
    }

    override fun seekToPreviousMediaItem() {
        val previous = previousMediaItemIndex
        if (previous >= 0) moveTo(previous, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) else seekTo(0L)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        holder?.removeCallback(surfaceCallback)
        holder = surfaceView?.holder
        holder?.addCallback(surfaceCallback)
        val surfaceHolder = holder
        if (surfaceHolder != null && surfaceHolder.surface?.isValid == true) {
            runCatching { media?.setDisplay(surfaceHolder) }
        }
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        if (surfaceView == null || surfaceView.holder !== holder) return
        holder?.removeCallback(surfaceCallback)
        holder = null
        runCatching { media?.setDisplay(null) }
    }

    private fun moveTo(newIndex: Int, reason: Int) {
        val wasIdle = playbackState == Player.STATE_IDLE
        index = newIndex
        startPositionMs = 0L
        closeMedia()
        listeners.forEach { it.onMediaItemTransition(currentMediaItem, reason) }
        if (!wasIdle) open()
    }

    // Opens the current item in a new MediaPlayer; an empty playlist ends at once.
    private fun open() {
        val item = currentMediaItem
        if (item == null) {
            setState(Player.STATE_ENDED)
            return
        }
        val uri = item.localConfiguration?.uri
        val player = MediaPlayer()
        media = player
        prepared = false
        setState(Player.STATE_BUFFERING)
        player.setOnPreparedListener { prepared(it) }
        player.setOnCompletionListener { if (it === media) completed() }
        player.setOnErrorListener { mp, what, extra ->
            if (mp === media) failed(f1.H_2("MediaPlayer error $what/$extra", null, errorCode(what, extra)))
            true
        }
        player.setOnVideoSizeChangedListener { mp, width, height ->
            if (mp === media) listeners.forEach { it.onVideoSizeChanged(f1.b0_2(width, height, 1f)) }
        }
        player.setOnInfoListener { mp, what, _ ->
            if (mp === media && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) listeners.forEach { it.onRenderedFirstFrame() }
            false
        }
        try {
            if (uri == null) throw IllegalStateException("no uri for ${item.mediaId}")
            player.setDataSource(context, uri)
            holder?.takeIf { it.surface?.isValid == true }?.let { player.setDisplay(it) }
            player.isLooping = repeatMode == Player.REPEAT_MODE_ONE || repeatMode == Player.REPEAT_MODE_ALL && items.size == 1
            player.prepareAsync()
        } catch (e: Exception) {
            failed(f1.H_2(e.message, e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        }
    }

    private fun prepared(player: MediaPlayer) {
        if (player !== media) return
        prepared = true
        applyVolume(player)
        runCatching { player.setVideoScalingMode(videoScalingMode) }
        if (startPositionMs > 0L) runCatching { player.seekTo(startPositionMs.toInt()) }
        if (playWhenReady) runCatching { player.start() }
        setState(Player.STATE_READY)
        reportPlaying()
    }

    private fun completed() {
        val next = nextMediaItemIndex
        if (next >= 0 && items.size > 1) {
            index = next
            startPositionMs = 0L
            closeMedia()
            listeners.forEach { it.onMediaItemTransition(currentMediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) }
            open()
        } else {
            startPositionMs = currentPosition
            setState(Player.STATE_ENDED)
            reportPlaying()
        }
    }

    private fun failed(error: PlaybackException) {
        startPositionMs = currentPosition
        closeMedia()
        setState(Player.STATE_IDLE)
        reportPlaying()
        handler.post { listeners.forEach { it.onPlayerError(error) } }
    }

    private fun errorCode(what: Int, extra: Int): Int = when {
        extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        extra == MediaPlayer.MEDIA_ERROR_IO -> PlaybackException.ERROR_CODE_IO_UNSPECIFIED
        extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED ->
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
        what == MediaPlayer.MEDIA_ERROR_SERVER_DIED -> PlaybackException.ERROR_CODE_DECODING_FAILED
        else -> PlaybackException.ERROR_CODE_UNSPECIFIED
    }

    private fun closeMedia() {
        val player = media ?: return
        media = null
        prepared = false
        runCatching { player.reset() }
        runCatching { player.release() }
    }

    private fun setState(state: Int) {
        if (playbackState == state) return
        playbackState = state
        listeners.forEach { it.onPlaybackStateChanged(state) }
    }

    private fun reportPlaying() {
        val now = isPlaying
        if (now != wasPlaying) {
            wasPlaying = now
            listeners.forEach { it.onIsPlayingChanged(now) }
        }
    }
}
