// Stands in for media3's DecoderCounters (not served): the decoder's buffer counts.
package androidx.media3.decoder

class DecoderCounters {
    @JvmField var droppedBufferCount = 0
    @JvmField var renderedOutputBufferCount = 0

    @Synchronized fun ensureUpdated() {}
}
