/*
 * Feeds a remote media file to Android's media framework by fetching it over HTTP in 512 KiB Range
 * requests. The constructor fetches chunk 0 to learn the total length from Content-Range. Chunks
 * are then kept in a ChunkCache keyed by chunk index, and readAt fetches any chunk that is not
 * cached.
 */
package app.wallpaper2

import android.media.MediaDataSource
import app.task.ChunkCache
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class HttpMediaDataSource(private val url: String) : MediaDataSource() {
    private val size: Long
    private val cache = ChunkCache<Long, ByteArray>(8, 0.75f, true, 1)
    init {
        // Building the object makes a network request and throws IOException if the reply is bad.
        val (first, total) = fetchChunk(0L)
        size = total
        cache.put(0L, first)
    }
    fun fetchChunk(index: Long): Pair<ByteArray, Long> {
        val conn = URL(url).openConnection() as HttpURLConnection
        return try {
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            // For example, chunk 2 asks for bytes 1048576-1572863. The last chunk may come back
            // shorter.
            conn.setRequestProperty("Range", "bytes=${index * 512 * 1024}-${(index + 1) * 512 * 1024 - 1}")
            // Only 206 Partial Content is accepted, so a server that ignores Range fails here.
            if (conn.responseCode != 206) throw IOException("HTTP ${conn.responseCode}")
            val total = conn.getHeaderField("Content-Range")?.substringAfterLast('/')?.toLongOrNull() ?: throw IOException("no length")
            val data = conn.inputStream.use { it.readBytes() }
            Pair(data, total)
        } finally { conn.disconnect() }
    }
    override fun getSize() = size
    @Synchronized override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        if (position >= size) return -1
        val chunkBytes = 512 * 1024L
        var bytesRead = 0
        var pos = position
        while (bytesRead < length && pos < size) {
            val ci = pos / chunkBytes
            val chunk = cache[ci] ?: fetchChunk(ci).first.also { cache.put(ci, it) }
            // This is the offset inside the chunk. For example, position 600000 lies in chunk 1 at
            // offset 75712.
            val co = (pos - ci * chunkBytes).toInt()
            if (co >= chunk.size) break
            val toCopy = minOf(length - bytesRead, chunk.size - co)
            System.arraycopy(chunk, co, buffer, offset + bytesRead, toCopy)
            bytesRead += toCopy; pos += toCopy
        }
        // A return of -1 tells the media framework that the stream has ended.
        return if (bytesRead == 0) -1 else bytesRead
    }
    @Synchronized override fun close() { cache.clear() }
}
