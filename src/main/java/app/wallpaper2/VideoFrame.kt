package app.wallpaper2

import android.graphics.Bitmap

/** A frame taken from a film: the film's id, where in it (ms), and the picture. */
class VideoFrame(val mediaId: String?, val positionMs: Long, val bitmap: Bitmap)
