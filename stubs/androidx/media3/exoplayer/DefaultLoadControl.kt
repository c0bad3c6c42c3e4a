// Stands in for media3's DefaultLoadControl (not served): the buffer sizes a player is built with. MediaPlayer
// buffers by itself, so the values are kept and not applied.
package androidx.media3.exoplayer

class DefaultLoadControl private constructor(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val targetBufferBytes: Int
) {
    class Builder {
        private var minBufferMs = 50_000
        private var maxBufferMs = 50_000
        private var bufferForPlaybackMs = 2_500
        private var bufferForPlaybackAfterRebufferMs = 5_000
        private var targetBufferBytes = -1

        fun setBufferDurationsMs(minBufferMs: Int, maxBufferMs: Int, bufferForPlaybackMs: Int, bufferForPlaybackAfterRebufferMs: Int): Builder = apply {
            this.minBufferMs = minBufferMs
            this.maxBufferMs = maxBufferMs
            this.bufferForPlaybackMs = bufferForPlaybackMs
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs
        }

        fun setTargetBufferBytes(targetBufferBytes: Int): Builder = apply { this.targetBufferBytes = targetBufferBytes }

        fun build(): DefaultLoadControl =
            DefaultLoadControl(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferBytes)
    }
}
