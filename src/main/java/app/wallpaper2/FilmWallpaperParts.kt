// The video wallpaper's own pieces (ScreenComposables.kt): the player playing now, the film's title over it and the
// last value that was there.
package app.wallpaper2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.media3.common.Player
import java.time.LocalDateTime

/** The player that plays on screen now, stopped before another is built. */
object ActivePlayer {
    @JvmField
    @Volatile
    var instance: Player? = null
}

/** The film's title at the bottom and the clock, as over the screensaver. */
@Composable
fun FilmTitleOverlay(title: String?, now: LocalDateTime) {
    TimeText(title, now)
}

/** The value, or while it is null the last non-null one it had (null until it had one). */
@Composable
fun <T> rememberLastNonNull(value: T?): T? {
    val last = remember { arrayOfNulls<Any?>(1) }
    if (value != null) last[0] = value
    @Suppress("UNCHECKED_CAST")
    return last[0] as T?
}
