// Stands in for media3's VideoSize under its short name: a = width, b = height, c = pixelWidthHeightRatio. The
// player's sizes are these.
package f1

import androidx.media3.common.VideoSize

class b0_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Float) : VideoSize(a, b, c)
