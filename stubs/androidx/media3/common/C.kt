// Stands in for media3's C (not served): the track type and scaling constants the screensaver players set (the
// scaling modes are MediaPlayer's, which takes the same values).
package androidx.media3.common

object C {
    const val TRACK_TYPE_AUDIO = 1
    const val VIDEO_SCALING_MODE_SCALE_TO_FIT = 1
    const val VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2
}
