/*
 * Runs the screensaver screens: a video playlist played through ExoPlayer with a clock and caption
 * overlay, a photo slideshow, and a slowly drifting backdrop. PhotoClock builds a playlist and
 * hands it to loadPlaylist. The player listener writes ready, buffering, index and error state,
 * which drives the black veil and the caption, and any counted error calls onFinished. TimeText
 * draws the clock and caption for PhotoClock, CaptionRow and PhotoSlide. driftOffset moves the
 * clock, the caption and the backdrop by the same small offset. The top-level isLegacyDevice and
 * themeOverride are read when PhotoClock picks its quality and builds media items.
 */
package app.wallpaper2

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.aerial.settings.AerialSettings
import app.installer.AppEntry
import app.media.ItemInfo
import app.media.ItemKind
import app.media.MediaLibrary
import app.media.ScreensaverVideo
import app.media.VideoCapabilities
import app.media.VideoQuality
import app.media.WallpaperRepository
import app.theme.ClockFonts
import app.theme.LocalPhotoFit
import app.theme.MotionEasing
import java.time.LocalDateTime
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Largest horizontal drift in dp in either direction; driftOffset scales a value in [-1, 1) by it,
 * so 0.5 gives 12dp.
 */
@JvmField
val driftRangeX = 24f
val driftRangeY = 14f

/**
 * Clock text inset from the side and top edges; TimeText applies the same horizontal value to both
 * start and end.
 */
val horizontalPadding = 56.dp
val verticalPadding = 40.dp

// Clock text: the clock style, slightly transparent, at 1.3 times the display size
val timeTextStyle = ClockFonts.clock.copy(
    color = Color.White.copy(alpha = 0.92f),
    fontSize = ClockFonts.display.fontSize * 1.3f
)

/**
 * Plays shuffled screensaver videos full screen under the clock. trigger holds a video id and a
 * start position in milliseconds; it only has effect when isDolbyVisionBlocked is true. Errors
 * that are not recovered, and stalls before the first frame, end the screen through onFinished.
 */
@Composable
fun PhotoClock(time: LocalDateTime, skipRequests: Flow<Int>?, onFinished: () -> Unit, trigger: Pair<String, Long>?) {
    val context = LocalContext.current

    // With an active trigger and Dolby Vision blocked, the device's maximum tier is used;
    // otherwise the user's setting, clamped to what the device supports. A themeOverride with a
    // lower ordinal than that wins. This is kept as state because the effect at 219 clamps it
    // again and later loadPlaylist calls read the current value.
    val quality = remember {
        val base = if(trigger != null && VideoCapabilities.isDolbyVisionBlocked(context))
            VideoCapabilities.getMaxVideoTier(context)
        else VideoCapabilities.clampTier(
            context, AerialSettings.aerialQuality.value as VideoQuality
        )

        mutableStateOf(
            if(themeOverride != null && themeOverride!!.ordinal < base.ordinal)
                themeOverride!!
            else base
        )
    }

    // Built once per composition, so re-shuffling only happens when PhotoClock leaves and
    // re-enters composition.
    val playlist: List<PlaylistEntry> = remember {
        val videos = WallpaperRepository.getVideosFor(null).shuffled()
        val resumed = if (trigger != null && VideoCapabilities.isDolbyVisionBlocked(context)) trigger else null
        val first = if (resumed != null) {
            val id = resumed.first
            videos.firstOrNull { it.videoId == id }
        } else null
        // The resumed video plays first, otherwise the repository decides the order
        val ordered: Iterable<ScreensaverVideo> = if (first != null) {
            // The minus removes the resumed video from the rest, so it is not played twice in one
            // pass.
            listOf(first) + (videos - first)
        } else {
            WallpaperRepository.orderForPlayback(context, videos, quality.value)
        }
        val custom = MediaLibrary.customVideo
        val entries = ordered.map { VideoEntry(it) }
        if (custom == null) {
            entries
        } else if (entries.isEmpty()) {
            listOf(CustomVideoEntry(custom))
        } else {
            // The custom video goes into the middle of the playlist
            var at = entries.size / 2
            if (at < 1) at = 1
            if (at > entries.size) at = entries.size
            entries.take(at) + CustomVideoEntry(custom) + entries.drop(at)
        }
    }

    // The trigger position is only used when its video really ended up first; otherwise playback
    // starts at 0.
    val startPosition = remember {
        if (trigger != null) {
            val id = trigger.first
            val resumed = if (playlist.firstOrNull() is VideoEntry && playlist.first().id == id &&
                VideoCapabilities.isDolbyVisionBlocked(context)) trigger else null
            resumed?.second ?: 0L
        } else {
            0L
        }
    }

    // Created once and released in the DisposableEffect below; it is never recreated when quality
    // changes.
    val player = remember { WallpaperRepository.createPlayer(context, quality.value, true) }
    val index = remember { mutableIntStateOf(0) }
    val errorCount = remember { mutableIntStateOf(0) }
    val ready = remember { mutableStateOf(false) }
    var videoPath by remember { mutableStateOf<String?>(null) }
    // Counts each entry into buffering; the watchdog at 209 is keyed on it, so every new stall
    // restarts that check.
    val stalls = remember { mutableIntStateOf(0) }
    val buffering = remember { mutableStateOf(false) }
    // Allows one reload per failure run; it is cleared when a frame renders, so a later error gets
    // a fresh retry.
    val retried = remember { mutableStateOf(false) }
    val handler = remember { Handler(Looper.getMainLooper()) }

    // index follows the player's media item index; mod keeps it in range, and a negative value
    // wraps to the end.
    val entry = playlist[index.intValue.mod(playlist.size)]
    // Fully black while not ready, fading in over 400ms; fades out over 1500ms after the first
    // frame.
    val veil = animateFloatAsState(
        if (ready.value) 0f else 1f,
        tween(if (ready.value) 1500 else 400),
        label = "veil"
    )

    // Keyed on the remembered player, so this loads the playlist and attaches the listener once.
    // Start index and position come from the first composition.
    DisposableEffect(player) {
        loadPlaylist(player, playlist, quality, index.intValue, startPosition)
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                buffering.value = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_BUFFERING) stalls.intValue++
            }

            override fun onRenderedFirstFrame() {
                ready.value = true
                retried.value = false
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                index.intValue = player.currentMediaItemIndex
            }

            // On the first error, the whole playlist is reloaded at the current item from position
            // 0. The reload is posted to the main handler so it runs after this callback returns.
            // A second error before any frame renders is counted, and that ends the screen.
            override fun onPlayerError(error: PlaybackException) {
                ready.value = false
                if (retried.value) {
                    errorCount.intValue++
                } else {
                    retried.value = true
                    handler.post {
                        loadPlaylist(player, playlist, quality, index.intValue.mod(playlist.size), 0L)
                    }
                }
            }
        }
        player.addListener(listener)
        // Pending retries are dropped first, so none runs against the player after it is released.
        onDispose {
            handler.removeCallbacksAndMessages(null)
            player.removeListener(listener)
            player.release()
        }
    }

    // On each new item, the caption is cleared and recomputed once the first frame is shown, from
    // the player position in whole seconds.
    LaunchedEffect(index.intValue) {
        videoPath = null
        snapshotFlow { ready.value }.first { it }
        videoPath = entry.caption((player.currentPosition / 1000).toInt())
    }

    LaunchedEffect(skipRequests) {
        skipRequests?.collect { skip(player, ready, it) }
    }

    // Stall check: when buffering starts before a frame is shown, it waits for buffering to stop.
    // If still not ready, it counts an error. Example: ready false and buffering true, then
    // buffering ends with ready still false, so errorCount becomes 1 and onFinished runs.
    LaunchedEffect(stalls.intValue, ready.value) {
        if (ready.value || !buffering.value) return@LaunchedEffect
        snapshotFlow { buffering.value }.first { !it }
        if (!ready.value) errorCount.intValue++
    }

    LaunchedEffect(errorCount.intValue) {
        // Any counted error ends the screen; the initial zero does not.
        if (errorCount.intValue > 0) onFinished()
    }

    // After each rendered catalog video, quality is clamped again. Only later loadPlaylist calls
    // pick up the new value.
    LaunchedEffect(ready.value, index.intValue) {
        if (ready.value && entry is VideoEntry) {
            quality.value = VideoCapabilities.clampTier(context, quality.value)
        }
    }

    // The surface is attached to the player when the view is created and detached when it is
    // released.
    AndroidView(
        factory = { viewContext -> SurfaceView(viewContext).also { player.setVideoSurfaceView(it) } },
        modifier = Modifier.fillMaxSize(),
        onRelease = { player.clearVideoSurfaceView(it) }
    )

    // Black cover that fades out once the video shows
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = veil.value }
            .background(Color.Black, RectangleShape)
    )

    val caption = if (ready.value) {
        // Bridges the gap before the effect at 199 sets videoPath: only the first item starts from
        // startPosition, so every other item uses 0.
        videoPath ?: entry.caption(((if (index.intValue == 0) startPosition else 0L) / 1000).toInt())
    } else {
        null
    }
    TimeText(caption, time)
}

/**
 * Replaces the player's whole media list, positions it at index and position in milliseconds, and
 * starts playback once prepared. Catalog items take the current quality and legacy flag at call
 * time; custom videos play from their local file under their own id.
 */
fun loadPlaylist(
    player: ExoPlayer,
    playlist: List<PlaylistEntry>,
    quality: MutableState<VideoQuality>,
    index: Int,
    position: Long
) {
    val mediaItems = playlist.map { entry ->
        when (entry) {
            is VideoEntry -> WallpaperRepository.toMediaItem(entry.video, quality.value, isLegacyDevice.value)
            is CustomVideoEntry -> {
                val video = entry.video
                MediaItem.Builder()
                    .setMediaId(video.id)
                    .setUri(Uri.fromFile(video.file))
                    .build()
            }
        }
    }
    player.setMediaItems(mediaItems, index, position)
    player.prepare()
    player.playWhenReady = true
}

/**
 * Fades a drifting backdrop in and out, with a photo slide when there is no source. After
 * idleMillis without a change in skips it calls onTimeout. The effect lives inside the visible
 * content, so its timer only starts while the panel is shown.
 */
@Composable
fun AnimatedPanel(
    visible: Boolean,
    items: List<AppEntry>,
    now: LocalDateTime,
    skips: IntState,
    source: PanelSource? = null,
    skipRequests: Flow<Int>? = null,
    idleMillis: Long = 15000L,
    onTimeout: () -> Unit = {}
) {
    // With skip requests and no source the panel appears at once; otherwise it fades in over
    // 1200ms.
    val fadeInMillis = if (skipRequests != null && source == null) 0 else 1200
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(fadeInMillis, easing = MotionEasing.standard)),
        exit = fadeOut(tween(220, easing = MotionEasing.standard))
    ) {
        // Each change of skips cancels the pending timeout and starts a new wait.
        LaunchedEffect(skips.intValue) {
            delay(idleMillis)
            onTimeout()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            DriftLayer(items, now)
            if (source == null) PhotoSlide(now, skipRequests)
        }
    }
}

@Composable
fun DriftLayer(items: List<AppEntry>, time: LocalDateTime) {
    val minute = time.withSecond(0).withNano(0)
    val count = items.size
    val backdrop = MediaLibrary.backdropImage
    // The same minute always picks the same picture and focus point
    val scene = remember(minute, count, backdrop) {
        val random = Random(minute.hashCode())
        val image = MediaLibrary.backdropImage
            ?: items.takeIf { it.isNotEmpty() }?.get(random.nextInt(0, items.size))?.art?.image
        BackdropScene(image, random.nextFloat(), random.nextFloat())
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val drift = driftOffset(time)
        val image = scene.image
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = BiasAlignment(scene.focusX * 2 - 1, scene.focusY * 2 - 1),
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        translationX = drift.x.toPx()
                        translationY = drift.y.toPx()
                    }
            )
        }
    }
}

/**
 * Shows the caption for the source's current video and forwards skip requests to it. visible is
 * false, so TimeText never draws the clock here, only the shade and caption.
 */
@Composable
fun CaptionRow(trigger: VideoSource, time: LocalDateTime, skipRequests: Flow<Int>?) {
    val caption = remember { mutableStateOf<String?>(null) }
    val video = trigger.currentVideo()
    LaunchedEffect(video) {
        caption.value = trigger.captionFor(video)
    }
    LaunchedEffect(skipRequests) {
        skipRequests?.collect { trigger.skip(it) }
    }
    TimeText(caption.value, time, false)
}

/**
 * Draws a darkening gradient, the optional clock at the top, and a cross-fading caption at the
 * bottom left. The clock and caption share the drift offset.
 */
@Composable
fun TimeText(text: String?, now: LocalDateTime, visible: Boolean = true) {
    val clockAlpha = animateFloatAsState(if (visible) 1f else 0f, tween(2000), label = "time")
    Box(modifier = Modifier.fillMaxSize()) {
        // Shades the picture so the text stays readable
        Canvas(Modifier.fillMaxSize()) {
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))))
        }
        val drift = driftOffset(now)
        // The clock starts transparent and fades in over 2s. It is skipped entirely while
        // invisible or when the clock setting is off, and the setting picks the top corner.
        if (clockAlpha.value > 0f && AerialSettings.getScreensaverClock()) {
            BasicText(
                text = clockText(now),
                modifier = Modifier
                    .align(if (AerialSettings.getClockRight()) Alignment.TopEnd else Alignment.TopStart)
                    .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
                    .graphicsLayer {
                        alpha = clockAlpha.value
                        translationX = drift.x.toPx()
                        translationY = drift.y.toPx()
                    },
                style = timeTextStyle
            )
        }
        // A null caption becomes empty text, so AnimatedContent fades the old caption out instead
        // of leaving it shown.
        val safe = text ?: ""
        AnimatedContent(
            targetState = safe,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 56.dp, bottom = 44.dp)
                .graphicsLayer {
                    translationX = drift.x.toPx()
                    translationY = drift.y.toPx()
                },
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "caption"
        ) { caption ->
            BasicText(text = caption, style = TextStyle(color = Color.White))
        }
    }
}

@Composable
fun PhotoSlide(
    time: LocalDateTime,
    skipRequests: Flow<Int>?,
    source: ItemInfo? = null,
    loader: PhotoLoader? = null
) {
    val fitPhotos = LocalPhotoFit.current
    // Photos first, then catalog, daily and built-in pictures as fallbacks
    val photos = remember(MediaLibrary.photoSources) {
        var list = MediaLibrary.photoSources.filter { it.kind == ItemKind.Photo }
        if (list.isEmpty()) list = MediaLibrary.photoSources.filter { it.kind == ItemKind.Catalog }
        if (list.isEmpty()) list = MediaLibrary.photoSources.filter { it.kind == ItemKind.Daily }
        if (list.isEmpty()) list = MediaLibrary.photoSources.filter { it.kind == ItemKind.Builtin }
        var ordered: List<ItemInfo> = list.shuffled()
        if (source != null) {
            ordered = listOf(source) + ordered.filter { it.id != source.id }
        }
        ordered
    }
    val index = remember { mutableIntStateOf(0) }
    val photo = remember { mutableStateOf<Pair<Int, ImageBitmap>?>(null) }

    // Loads the photo at the wrapped index and stores it with that index, so the caption below
    // matches the picture on screen. An empty list or a missing or failed load leaves the previous
    // photo in place.
    LaunchedEffect(photos, index.intValue) {
        val position = index.intValue
        val item = photos.getOrNull(position.mod(photos.size.coerceAtLeast(1))) ?: return@LaunchedEffect
        val bitmap = loader?.load(item) ?: return@LaunchedEffect
        photo.value = position to bitmap
    }

    // Keyed on whether a photo exists, so onShown runs once, when the first photo appears.
    LaunchedEffect(photo.value != null) {
        if (photo.value != null) loader?.onShown()
    }

    LaunchedEffect(skipRequests) {
        // Skips add their direction to the index; negative values wrap later, so -1 with four
        // photos is the fourth.
        skipRequests?.collect { index.intValue += it }
    }

    TimedCrossfade(photo.value, 2000, LinearEasing, label = "photo") { shown ->
        if (shown != null) {
            Image(
                bitmap = shown.second,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (fitPhotos) ContentScale.Fit else ContentScale.Crop
            )
        }
    }

    val position = photo.value?.first ?: 0
    var count = photos.size
    if (count < 1) count = 1
    val current = photos.getOrNull(position.mod(count))
    TimeText(
        current?.let { captionOf(it) },
        time,
        !(loader != null && photo.value == null)
    )
}

/**
 * Clears ready so the veil returns until the next first frame. An idle player, such as one left
 * idle by an error, is prepared again so the seek can play.
 */
fun skip(player: ExoPlayer, ready: MutableState<Boolean>, direction: Int) {
    ready.value = false
    if (direction < 0) {
        player.seekToPreviousMediaItem()
    } else {
        player.seekToNextMediaItem()
    }
    if (player.playbackState == Player.STATE_IDLE) {
        player.prepare()
    }
}

// Fades between 0 and 1 forever, one minute each way
suspend fun breathe(animatable: Animatable<Float, AnimationVector1D>) {
    // Never returns; it stops only when the calling coroutine is cancelled.
    while (true) {
        animatable.animateTo(1f, tween(60000, easing = LinearEasing))
        animatable.animateTo(0f, tween(60000, easing = LinearEasing))
    }
}

/**
 * Returns an animated drift offset that picks a new random target per two-minute slot. Example:
 * 10:05 gives (5 + 600) / 2 = 302, so the slot is epochDay * 720 + 302. Every caller with the same
 * time gets the same target and moves toward it over 6s.
 */
@Composable
fun driftOffset(now: LocalDateTime): DpOffset {
    // A new drift target every two minutes, 720 per day
    val slot = now.toLocalDate().toEpochDay() * 720 + (now.minute + now.hour * 60) / 2
    // Both values are keyed on slot, so the target is drawn once per slot and stays fixed across
    // recompositions.
    val random = remember(slot) { Random(slot) }
    val target = remember(slot) {
        DpOffset(
            ((random.nextFloat() * 2 - 1) * driftRangeX).dp,
            ((random.nextFloat() * 2 - 1) * driftRangeY).dp
        )
    }
    val x = animateDpAsState(target.x, tween(6000, easing = MotionEasing.drift), label = "drift-x")
    val y = animateDpAsState(target.y, tween(6000, easing = MotionEasing.drift), label = "drift-y")
    return DpOffset(x.value, y.value)
}

/**
 * Photos get no caption; other items use their name, or the path when the name is null or blank.
 */
fun captionOf(item: ItemInfo): String? {
    if (item.kind == ItemKind.Photo) return null
    return item.name?.takeIf { it.isNotBlank() } ?: item.path
}

val tokenRange = 4001..4005

/**
 * True below Android N. loadPlaylist reads it for every catalog video item.
 */
@JvmField
val isLegacyDevice = mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
/**
 * Optional cap on video quality: it is applied only when its ordinal is below the chosen tier, and
 * only when PhotoClock first remembers its quality.
 */
@JvmField
var themeOverride: VideoQuality? = null
