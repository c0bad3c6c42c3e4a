// Stands in for media3's MediaItem.LocalConfiguration under its short name: a = uri.
package f1

import android.net.Uri

class w_2(@JvmField val a: Uri) : androidx.media3.common.MediaItem.LocalConfiguration(a)
