package app.wallpaper2

import android.os.Handler

/** What the film's suspending helpers share: the main-looper handler PixelCopy answers on (made on first use). */
object CoroutineBridge {
    @JvmStatic
    val handler: Lazy<Handler>
        get() = pixelCopyHandler
}
