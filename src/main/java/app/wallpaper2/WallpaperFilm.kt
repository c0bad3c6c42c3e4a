package app.wallpaper2

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.aerial.settings.AerialSettings
import app.diagnostics.DiagLog
import app.media.WallpaperRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Failed glass samples in a row while it is still unknown whether frame copies work.
var glassFailures = 0

// A frame copy came back as the decoder's green garbage.
var greenFrameSeen = false

// Frame copies are too slow; the film's file is used instead.
var frameCopySlow = false

// Whether copying frames off the film surface works; null while unknown.
var frameCopyWorks: Boolean? = null

// The film dropped frames while glass pictures were taken; the glass stays still.
var glassStill = false

/**
 * The PixelCopy callback runs on the main looper even though the request is made from the IO
 * dispatcher. The handler is made on first use.
 */
val pixelCopyHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

// The live wallpaper's film surface: the SurfaceView the film plays on, its player,
// and the frame feed for the overlay's glass.
@Composable
fun showFilm(
    wake: Boolean,
    visible: Boolean,
    doze: Long,
    cover: Animatable<Float, AnimationVector1D>,
    unlocked: Boolean,
    onHome: Boolean,
    inLayer: Boolean,
    overlayState: OverlayController,
    onCommit: (() -> Unit)?,
) {
    val context = LocalContext.current
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val surfaceView = remember { mutableStateOf<SurfaceView?>(null) }
    val playing = remember { mutableStateOf(false) }
    val dozed = remember { mutableStateOf(false) }
    val loader = remember { FilmFrameLoader(context) }
    // A change to doze or wake restarts the timer, and dozed falls back to false first.
    LaunchedEffect(doze, wake) {
        dozed.value = false
        if (wake) {
            delay(doze)
            dozed.value = true
        }
    }
    // The film plays once the page has dozed off (or always, if so set), and whenever unlocked.
    val playFilm = wake && (dozed.value || AerialSettings.getWallpaperAlwaysMoves()) || unlocked
    // These let effects that don't restart read the latest arguments.
    val currentVisible = rememberUpdatedState(visible)
    val currentOnHome = rememberUpdatedState(onHome)
    val currentInLayer = rememberUpdatedState(inLayer)
    val currentUnlocked = rememberUpdatedState(unlocked)
    val currentOnCommit = rememberUpdatedState(onCommit)
    val currentPlayFilm = rememberUpdatedState(playFilm)
    val committed = remember { mutableStateOf(false) }
    // Resetting committed lets handOver fire again on the next unlock or the next callback.
    LaunchedEffect(unlocked, onCommit) {
        if (!unlocked || onCommit == null) committed.value = false
        else if (readFlag(playing)) handOver(currentOnCommit, committed)
    }
    val caughtUp = remember { mutableStateOf(false) }
    val glassRunning = remember { mutableStateOf(false) }
    val unlockedAsleep = rememberUpdatedState(unlocked && !wake)
    val heldFrame = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(overlayState.selection(), playFilm, readFlag(playing)) {
        if (playFilm || !readFlag(playing)) return@LaunchedEffect
        // The frame is taken before stopFilm, which releases the player that feeds this surface.
        if (unlockedAsleep.value) surfaceView.value?.let { heldFrame.value = grabFrame(it) }
        stopFilm(loader, overlayState, player, playing)
    }
    LaunchedEffect(overlayState.selection(), playing.value) {
        if (playing.value) awaitFilmShown(overlayState)
    }
    LaunchedEffect(playFilm) {
        if (!playFilm) return@LaunchedEffect
        val exo = player.value ?: ExoPlayer.Builder(context).build().also { player.value = it }
        // A new player gets the selected catalogue film, looped.
        if (exo.currentMediaItem == null) WallpaperRepository.filmItem()?.let { exo.setMediaItems(listOf(it)); exo.repeatMode = Player.REPEAT_MODE_ONE }
        surfaceView.value?.let(exo::setVideoSurfaceView)
        // A film that is not visible, or not on the home, is prepared but left paused.
        exo.playWhenReady = currentVisible.value && currentOnHome.value
        exo.prepare()
        playing.value = true
        overlayState.hasPlayed = true
        heldFrame.value = null
        if (currentUnlocked.value) handOver(currentOnCommit, committed)
        // Catch-up runs at most once for as long as this composable stays in composition.
        if (!caughtUp.value) {
            caughtUp.value = true
            WallpaperRepository.leftPoint()?.let { catchUpWallpaper(cover, loader, it) }
        }
    }
    // A paused film starts once it is visible on the home, and pauses again when it is not.
    LaunchedEffect(visible, onHome) {
        player.value?.playWhenReady = visible && onHome
    }
    // This is keyed only on visible. glassRunning keeps a second feed from starting while one runs.
    LaunchedEffect(visible) {
        if (!visible || glassRunning.value) return@LaunchedEffect
        // A film that has not started yet, or not where the glass shows it, is waited for, each time the feed ends.
        while (!glassStill && AerialSettings.isBlurEnabled()) {
            snapshotFlow { currentPlayFilm.value && readFlag(playing) && currentInLayer.value && cover.value <= 0f }.first { it }
            glassRunning.value = true
            feedGlass(
                { player.value },
                { readFlag(playing) && currentInLayer.value && cover.value <= 0f },
                { 4000L },
                { position -> player.value?.currentMediaItem?.mediaId?.let { loader.frameAt(it, position) } },
            )
            glassRunning.value = false
        }
    }
    DisposableEffect(Unit) {
        onDispose { stopFilm(loader, overlayState, player, playing) }
    }
    AndroidView(
        factory = { viewContext ->
            SurfaceView(viewContext).also { view ->
                surfaceView.value = view
                // A player made before the view existed is attached here.
                player.value?.setVideoSurfaceView(view)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { view ->
            player.value?.clearVideoSurfaceView(view)
            surfaceView.value = null
        },
    )
}

/** The shelf's call (AppShelfKt): the cover as the files hold it (l.c_2, the real Animatable inside), onCommit any Function0. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showFilm(
    wake: Boolean,
    visible: Boolean,
    doze: Long,
    cover: l.c_2,
    unlocked: Boolean,
    onHome: Boolean,
    inLayer: Boolean,
    overlayState: OverlayController,
    onCommit: Function0<*>?,
) = showFilm(wake, visible, doze, cover.real as Animatable<Float, AnimationVector1D>, unlocked, onHome, inLayer, overlayState, onCommit as (() -> Unit)?)

fun readFlag(state: State<Boolean>): Boolean {
    return state.value
}

// Sets the wallpaper to the film's picture where the film was let go, unless the cover is up.
suspend fun catchUpWallpaper(
    cover: Animatable<Float, AnimationVector1D>,
    loader: FilmFrameLoader,
    film: Pair<String, Long>,
) {
    val bitmap = withTimeoutOrNull(5000L) { loader.frameAt(film.first, film.second) }
    if (bitmap != null && !(cover.value > 0.0f)) {
        // The frame decode suspends, so a newer stop may have recorded a different point
        // meanwhile; the picture is only set while the recorded point is still this film and
        // position.
        if (WallpaperRepository.leftPoint() == film) {
            DiagLog.logLine("wallpaper picture catches up with where the film was let go")
            WallpaperRepository.setWallpaperPicture(bitmap, film.first, film.second)
        }
    }
}

/**
 * onCommit runs at most once until committed is reset.
 */
fun handOver(onCommit: State<(() -> Unit)?>, committed: MutableState<Boolean>) {
    if (onCommit.value != null && !committed.value) {
        committed.value = true
        DiagLog.logLine("aerial wallpaper hold finished; handing over to screensaver")
        onCommit.value?.invoke()
    }
}

// Stops the film, remembering where it was let go unless the wallpaper already shows that point.
@OptIn(DelicateCoroutinesApi::class)
fun stopFilm(
    loader: FilmFrameLoader,
    overlayState: OverlayController,
    player: MutableState<ExoPlayer?>,
    playing: MutableState<Boolean>,
) {
    // A non-suspending caller can't wait, so the loader is released on its own dispatcher.
    GlobalScope.launch(loader.dispatcher) { loader.release() }
    val exo = player.value
    // The position is read before the player is released.
    if (exo != null && overlayState.hasPlayed) {
        val film = exo.currentMediaItem?.mediaId
        if (film != null) {
            val position = exo.currentPosition
            if (WallpaperRepository.liveWallpaperActive()) {
                val shown = WallpaperRepository.wallpaperPoint()
                // Within 2000 ms of the shown picture counts as the same point, so nothing is left
                // to catch up. For example, shown at 10000 and stopped at 11500 differ by 1500,
                // and the stored point is removed.
                if (shown != null && shown.first == film && abs(shown.second - position) < 2000L) {
                    val editor = WallpaperRepository.prefs.edit()
                    editor.remove("live_left_film").remove("live_left_at")
                    editor.apply()
                } else {
                    val editor = WallpaperRepository.prefs.edit()
                    editor.putString("live_left_film", film).putLong("live_left_at", position)
                    editor.apply()
                }
            }
        }
    }
    overlayState.hasPlayed = false
    player.value?.release()
    player.value = null
    overlayState.lastFrame = null
    overlayState.frame.value = null
    overlayState.setReady(false)
    playing.value = false
}

// Marks the film shown once two frames have gone by.
suspend fun awaitFilmShown(overlayState: OverlayController) {
    // Two frames let the surface draw before the film counts as ready.
    withFrameNanos { }
    withFrameNanos { }
    overlayState.setReady(true)
}

suspend fun grabFrame(view: SurfaceView): Bitmap? {
    val bitmap = copyFrame(view, view.width, view.height)
    frameCopyWorks = if (bitmap == null || frameCopySlow) false else true
    return bitmap
}

// Copies the film surface into a bitmap of the given size; null if the copy fails or looks wrong.
suspend fun copyFrame(view: SurfaceView, width: Int, height: Int): Bitmap? {
    // PixelCopy needs API 24. An unsized view or an invalid surface gives null before any bitmap
    // is made.
    if (Build.VERSION.SDK_INT < 24 || view.width <= 0 || !view.holder.surface.isValid) {
        return null
    }
    val surface = view.holder.surface
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val started = SystemClock.elapsedRealtime()
    val result = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Int> { cont ->
            PixelCopy.request(surface, bitmap, { copyResult -> cont.resume(copyResult) }, pixelCopyHandler.value)
        }
    }
    val took = SystemClock.elapsedRealtime() - started
    // A result of 0 is PixelCopy's success. A slow copy is still returned, but the flag makes
    // later callers treat copies as not working.
    if (result == 0 && took > 150L) {
        DiagLog.logLine("wallpaper frame copy took " + took + " ms; the film's file from now on")
        frameCopySlow = true
    }
    val fault = if (result == 0) frameFault(bitmap) else null
    if (fault == "green") {
        greenFrameSeen = true
    }
    if (result != 0 || fault != null) {
        DiagLog.logLine("wallpaper frame copy: result " + result + ", " + fault)
    }
    if (result == 0 && fault == null) {
        return bitmap
    }
    return null
}

// A small frame for the glass; gives up on frame copies after three misses while still unknown.
suspend fun sampleGlassFrame(view: SurfaceView): Bitmap? {
    if (frameCopyWorks == false) {
        return null
    }
    val bitmap = copyFrame(view, 320, 180)
    if (bitmap != null) {
        // A copy that worked but was slow still rules frame copies out.
        frameCopyWorks = !frameCopySlow
    } else if (++glassFailures >= 3 && frameCopyWorks == null) {
        frameCopyWorks = false
    }
    if (bitmap != null) {
        glassFailures = 0
    }
    return bitmap
}

/** A small frame of the film surface (320x180), as the glass samples it. */
suspend fun captureSmallFrame(view: SurfaceView): Bitmap? = sampleGlassFrame(view)

fun droppedFrames(player: ExoPlayer): Int {
    val counters = player.videoDecoderCounters ?: return 0
    counters.ensureUpdated()
    return counters.droppedBufferCount
}

// Feeds film pictures to the glass while allowed; stops for good if taking them makes the film drop frames.
suspend fun feedGlass(
    player: () -> ExoPlayer?,
    keepGoing: () -> Boolean,
    interval: () -> Long,
    grab: suspend (Long) -> Bitmap?,
) {
    // The first sample comes 800 ms in and later ones every interval(). If wait is still 800 after
    // the loop, usually no sample was taken.
    var wait = 800L
    var strikes = 0
    while (!glassStill && AerialSettings.isBlurEnabled() && keepGoing()) {
        delay(wait)
        wait = interval()
        val exo = player() ?: break
        // Dropped frames are counted across the grab plus the 600 ms after it. A sample adds a
        // strike at 5 or more drops and any other sample resets the count, so 6 then 3 never stops
        // the feed but 6 then 7 does.
        val droppedBefore = droppedFrames(exo)
        val frame = grab(exo.currentPosition)
        delay(600L)
        val dropped = droppedFrames(exo) - droppedBefore
        strikes = if (dropped >= 5) strikes + 1 else 0
        if (strikes >= 2) {
            DiagLog.logLine(
                "wallpaper glass: the film dropped " + dropped +
                    " frames while one was taken, twice running; a still glass from now on"
            )
            // This is process-wide and never reset here, so every later feed ends at once.
            glassStill = true
            break
        }
        if (frame != null) {
            WallpaperRepository.setGlassPicture(frame)
        }
    }
    if (wait == 800L) {
        delay(wait)
    }
    WallpaperRepository.clearGlassPicture()
}

// Samples an 8x8 grid and names what is wrong with the frame: all black, decoder green, or flat.
fun frameFault(bitmap: Bitmap): String? {
    var lit = 0
    var green = 0
    var brightest = 0
    var darkest = 255
    // The loop takes 8 points per axis at k/9 of the size and skips the edges. With width 320 that
    // gives x = 35, 71, …, 284.
    for (row in 1 until 9) {
        for (col in 1 until 9) {
            val pixel = bitmap.getPixel(bitmap.width * col / 9, bitmap.height * row / 9)
            val red = pixel shr 16 and 0xff
            val greenPart = pixel shr 8 and 0xff
            val blue = pixel and 0xff
            if (red + greenPart + blue > 24) {
                lit++
            }
            if (red < 48 && blue < 24 && greenPart > red + 60 && greenPart > blue + 60) {
                green++
            }
            // Integer luma weights are 0.6 G, 0.3 R and 0.1 B. For example, (200·6 + 100·3 +
            // 50)/10 = 155.
            val luma = (greenPart * 6 + red * 3 + blue) / 10
            darkest = min(darkest, luma)
            brightest = max(brightest, luma)
        }
    }
    // Black is checked first, so a dark frame is never called green. This needs fewer than 3 of 64
    // samples lit.
    if (lit < 3) {
        return "black"
    }
    // Green is called when more than half the 64 samples are green.
    if (green > 32) {
        return "green"
    }
    if (brightest - darkest < 6) {
        return "flat"
    }
    return null
}
