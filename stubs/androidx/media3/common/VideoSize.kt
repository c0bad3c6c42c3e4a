// Stands in for media3's VideoSize (not served): the film's width and height as the player reports them.
package androidx.media3.common

open class VideoSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val pixelWidthHeightRatio: Float = 1f)
