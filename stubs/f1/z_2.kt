// Stands in for media3's MediaItem under its short name: a = mediaId, b = localConfiguration.
package f1

import androidx.media3.common.MediaItem

class z_2(@JvmField val a: String, @JvmField val b: w_2?) : MediaItem(a, b)
