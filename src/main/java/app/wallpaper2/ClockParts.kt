// The screensaver clock's own pieces (ClockScreen.kt): what a panel shows, the drift layer's scene, the photo loader,
// the playlist's entries, the timed crossfade and the clock's text.
package app.wallpaper2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.media.ItemInfo
import app.media.MediaLibrary
import app.media.ScreensaverVideo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** What the panel over the screensaver shows in place of the photos: a film or one media item (OverlayItem). */
typealias PanelSource = OverlayItem

/** The drift layer's picture for one minute and the point of it kept in view (0..1 on each axis). */
class BackdropScene(source: ImageBitmap?, val focusX: Float, val focusY: Float) {
    /** The picture as the served Compose draws it. */
    val image: ImageBitmap? = source?.let { T.h_2.real(it) }
}

/** Loads the photo slideshow's pictures. */
interface PhotoLoader {
    /** The item's picture, null when it cannot be read. */
    suspend fun load(item: ItemInfo): ImageBitmap?

    /** Called once the first picture is on screen. */
    suspend fun onShown()
}

/** A screensaver that plays videos of its own: the one playing, its caption and the remote's skips. */
interface VideoSource {
    fun currentVideo(): ScreensaverVideo?

    suspend fun captionFor(video: ScreensaverVideo?): String?

    suspend fun skip(direction: Int)
}

/** One entry of the clock's video playlist. */
sealed class PlaylistEntry {
    abstract val id: String

    /** The caption shown at the given playback second. */
    abstract fun caption(second: Int): String?
}

/** A catalogue video: captioned with its name. */
class VideoEntry(val video: ScreensaverVideo) : PlaylistEntry() {
    override val id: String get() = video.videoId

    override fun caption(second: Int): String? = video.videoName
}

/** The user's own video: no caption, as for personal photos. */
class CustomVideoEntry(val video: MediaLibrary.CustomVideo) : PlaylistEntry() {
    override val id: String get() = video.id

    override fun caption(second: Int): String? = null
}

/** A crossfade between states over a fixed time with the given easing. */
@Composable
fun <T> TimedCrossfade(
    targetState: T,
    durationMillis: Int,
    easing: Easing,
    modifier: Modifier = Modifier,
    label: String = "Crossfade",
    content: @Composable (T) -> Unit
) {
    Crossfade(targetState, modifier, tween(durationMillis, easing = easing), label, content)
}

private val clockFormat = DateTimeFormatter.ofPattern("HH:mm")

/** The clock's time, 24-hour. */
fun clockText(now: LocalDateTime): String = now.format(clockFormat)
