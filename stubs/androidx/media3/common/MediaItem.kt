// Stands in for media3's MediaItem (not served): an id and the file or URL to play. The items built are f1.z_2, the
// short name the compiled files read (a = mediaId, b = localConfiguration).
package androidx.media3.common

import android.net.Uri

open class MediaItem(val mediaId: String, val localConfiguration: LocalConfiguration?) {
    open class LocalConfiguration(@JvmField val uri: Uri)

    class Builder {
        private var mediaId: String? = null
        private var uri: Uri? = null

        fun setMediaId(mediaId: String): Builder = apply { this.mediaId = mediaId }
        fun setUri(uri: Uri?): Builder = apply { this.uri = uri }
        fun setUri(uri: String?): Builder = apply { this.uri = uri?.let { Uri.parse(it) } }

        fun build(): MediaItem {
            val configuration = uri?.let { f1.w_2(it) }
            return f1.z_2(mediaId ?: configuration?.uri?.toString() ?: "", configuration)
        }
    }

    companion object {
        @JvmStatic
        fun fromUri(uri: String): MediaItem = Builder().setUri(uri).build()
    }
}
