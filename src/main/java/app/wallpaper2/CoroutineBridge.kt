package app.wallpaper2

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** What the film's helpers share under the name the film's Java gives them. */
object CoroutineBridge {
    /** The main-looper handler PixelCopy answers on (made on first use). */
    @JvmStatic
    val handler: Lazy<Handler>
        get() = pixelCopyHandler

    /** The film's hold is over: onCommit runs once until committed is reset (WallpaperFilm's handOver). */
    @JvmStatic
    fun handOver(onCommit: State<(() -> Unit)?>, committed: MutableState<Boolean>) =
        app.wallpaper2.handOver(onCommit, committed)
}
