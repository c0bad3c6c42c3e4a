// Stands in for media3's Player and Player.Listener (not served): the members the film files call. The player is
// o1.C_2, on android.media.MediaPlayer.
package androidx.media3.common

interface Player {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
        fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onRenderedFirstFrame() {}
    }

    var playWhenReady: Boolean
    val playbackState: Int
    val isPlaying: Boolean
    val currentMediaItem: MediaItem?
    val currentMediaItemIndex: Int
    val nextMediaItemIndex: Int
    val currentPosition: Long
    val currentTimeline: Timeline
    var repeatMode: Int
    val mediaItemCount: Int
    var trackSelectionParameters: TrackSelectionParameters

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setMediaItems(mediaItems: List<MediaItem>)
    fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long)
    fun prepare()
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(positionMs: Long)
    fun seekToDefaultPosition(mediaItemIndex: Int)
    fun seekToNextMediaItem()
    fun seekToPreviousMediaItem()

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
        const val MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0
        const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1
        const val MEDIA_ITEM_TRANSITION_REASON_SEEK = 2
        const val MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3
    }
}
