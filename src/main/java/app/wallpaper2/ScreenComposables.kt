/*
 * Plays library films behind the app's screens with Compose and Media3, and shows a film picker
 * grid. The parts are a film picker dialog, an ExoPlayer loop over wallpaper films, a VideoView
 * screensaver, and a cover player that hands over to the screensaver when its hold ends. Player
 * listeners write remembered Compose state, and LaunchedEffects react to it. Callers pass in a
 * cover Animatable, which goes to 0 once video is showing and back to 1 when it stops. Each
 * composable builds its own player and releases it in onDispose or releasePlayer. The remaining
 * top-level functions handle error skipping, hand-over, release and lunar dates.
 */
@file:JvmName("ScreenComposables")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.wallpaper2

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceView
import android.widget.VideoView
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import app.data.AppSettings
import app.data.LibraryFilm
import app.data.VideoLibrary
import app.device.DeviceState
import app.log.AppLog
import app.ui.theme.Motion
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

var isEnabled: Boolean = false

// One entry per lunar year from 1901; bits 22-23 hold the month and bits 17-21 the day of the first lunar day.
val lunarYearInfo = intArrayOf(
    6714656, 5302864, 3892389, 6317232, 4762032, 3364196, 5920416, 4502928, 2979106, 5535008, 4043350,
    6599248, 5022896, 3484341, 6073040, 4740768, 3061394, 5692048, 4446503, 6871328, 5296720, 3777749,
    6333792, 4860768, 3234644, 5926208, 4516496, 3139874, 5564704, 3986022, 6443696, 5023088, 3484517,
    6075808, 4746560, 3206291, 5665936, 4155703, 6727984, 5264048, 3581366, 6204112, 4871840, 3388756,
    5945920, 4502672, 2992434, 5548368, 3887831, 6443872, 5024464, 3627685, 6052640, 4643408, 3265699,
    5821600, 4106584, 6596976, 5264736, 3713878, 6204752, 4877600, 3336788, 5958224, 4482208, 2804083,
    5417392, 4019623, 6444704, 5027472, 3634469, 6206752, 4633168, 3105972, 5678256, 4147896, 6564560,
    5134032, 3716758, 6347408, 4905248, 3396180, 5952080, 4564186, 6858080, 5385056, 3824470, 6450512,
    5040784, 3664165, 6220064, 4772448, 3056995, 5547376, 4148584, 6698400, 5139792, 3763349, 6321296,
    4876592, 3232436, 5788336, 4367792, 2971042, 5396128, 3913047, 6601280, 5158032, 3516725, 6072656,
    4608720, 3058388, 5548880, 4151977, 6708512, 5298768, 3789990, 6345888, 4901200, 3363556, 5789024,
    4369232, 2972450, 5532960, 3861078, 6451792, 5006512, 3459445, 5950128, 4609440, 3059043, 5682832,
    4158763, 6731040, 5288528, 3777718, 6202544, 4737712, 3167669, 5790416, 4372128, 2995490, 5560608,
    4051543, 6476368, 5023056, 3492565, 6048608, 4479824, 3070627, 5696656, 4450600, 6744352, 5296736,
    3712358, 6202736, 4738400, 3173716, 5797200, 4486288, 2812211, 5400880, 3887799, 6443696, 4892080,
    3495333, 6051488, 4634192, 3110052, 5682336, 4172120, 6728016, 5133008, 3582678, 6204240, 4872864,
    3193428, 5823056, 4510880, 3000659, 5425504, 3904743, 6444384, 5024592, 3496741, 6057248, 4647504,
    3204260, 5531824, 3983736, 6572720, 5133744, 3583334, 6207136, 4879648, 3371604, 5812816, 4368560,
    2836914, 5393072
)

val lunarMonthNames = arrayOf(
    "\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
    "\u5341", "\u51ac", "\u814a"
)

val lunarDayPrefixes = arrayOf("\u521d", "\u5341", "\u5eff", "\u4e09")

val chineseNumerals = arrayOf(
    "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
    "\u5341"
)

/**
 * Six durations in milliseconds, ascending from 3 s to 30 s.
 */
val durationsMillis = longArrayOf(3_000L, 5_000L, 10_000L, 15_000L, 20_000L, 30_000L)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MenuDialog(
    wallpaperUri: String?,
    screensaverFilms: List<LibraryFilm>,
    dialogVisible: Boolean,
    listening: Boolean,
    cornerX: Float,
    cornerY: Float,
    ratioX: Float,
    columns: Int,
    onLaunch: (String, Int) -> Unit,
    onLongPress: (String, Int) -> Unit,
    onDismiss: () -> Unit
) {
    // If either remembered value comes back null, the dialog emits nothing at all, so the grid
    // below never sees an empty film list.
    val wallpaper = rememberLastNonNull(wallpaperUri) ?: return
    val films = rememberLastNonNull(screensaverFilms.takeIf { it.isNotEmpty() }) ?: return
    // Entries keyed by film sourceId; the effect below prunes keys of films that have left the
    // list.
    val previews = remember { HashMap<String, Any>() }
    // Keyed on the wallpaper, so switching wallpaper discards both the selected and the focused
    // film.
    val selectedFilm = remember(wallpaper) { mutableStateOf<LibraryFilm?>(null) }
    val focusedFilm = remember(wallpaper) { mutableStateOf<LibraryFilm?>(null) }
    // Back only dismisses while the dialog is both shown and accepting input; otherwise back goes
    // to outer handlers.
    BackHandler(enabled = dialogVisible && listening, onBack = onDismiss)
    LaunchedEffect(dialogVisible, listening, films) {
        // Hiding the dialog or stopping listening clears selection and focus, so reopening starts
        // with nothing marked.
        if (!dialogVisible || !listening) {
            selectedFilm.value = null
            focusedFilm.value = null
        }
        previews.keys.retainAll(films.map { it.sourceId }.toSet())
    }
    AnimatedVisibility(
        visible = dialogVisible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(200, easing = Motion.standardEasing)) +
            scaleIn(tween(300, easing = Motion.emphasizedEasing), initialScale = 0.94f),
        exit = fadeOut(tween(150, easing = Motion.standardEasing)) +
            scaleOut(tween(150, easing = Motion.standardEasing))
    ) {
        // Clicks on the backdrop that no tile consumes dismiss the dialog.
        Box(modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss)) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = cornerX.dp, vertical = cornerY.dp)
            ) {
                // Callbacks receive the wallpaper and the tile index rather than the film itself,
                // so callers resolve the film by position.
                itemsIndexed(films) { index, film ->
                    Box(
                        modifier = Modifier
                            .aspectRatio(ratioX)
                            .onFocusChanged { if (it.isFocused) focusedFilm.value = film }
                            .combinedClickable(
                                enabled = listening,
                                onClick = {
                                    selectedFilm.value = film
                                    onLaunch(wallpaper, index)
                                },
                                onLongClick = { onLongPress(wallpaper, index) }
                            )
                    )
                }
            }
        }
    }
}

@Composable
fun VideoWallpaperPlayer(
    wallpaperFilms: List<LibraryFilm>,
    now: LocalDateTime,
    steps: Flow<*>,
    onUnavailable: () -> Unit
) {
    val context = LocalContext.current
    // Built once per composition. Anything held by ActivePlayer.instance is stopped first, so two
    // players do not decode at once.
    val player = remember {
        ActivePlayer.instance?.stop()
        // Buffering is kept small: at least 5 s and at most 15 s buffered, 0.5 s needed to start,
        // 1 s after a rebuffer, capped near 12 MiB.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(5_000, 15_000, 500, 1_000)
            .setTargetBufferBytes(12 * 1024 * 1024)
            .build()
        ExoPlayer.Builder(context).setLoadControl(loadControl).build().apply {
            playWhenReady = true
            // Audio tracks are disabled, so wallpaper films play silently.
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                .build()
            repeatMode = Player.REPEAT_MODE_ALL
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
    }
    // Bumped by advancePlayback after each error skip. The check effect below keys on it, so it
    // reruns even when ready stays false.
    val playCount = remember { mutableIntStateOf(0) }
    val ready = remember { mutableStateOf(false) }
    // Starts at 16:9 until the first video size arrives.
    val aspectRatio = remember { mutableFloatStateOf(16f / 9f) }
    val title = remember { mutableStateOf(wallpaperFilms.firstOrNull()?.title) }
    val filmsById = remember(wallpaperFilms) { wallpaperFilms.associateBy { it.sourceId } }
    // Plain set, not Compose state; it is read only when playCount or ready changes.
    val failedIds = remember { HashSet<String>() }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                ready.value = true
            }

            // Zero sizes mean the size is not known yet and keep the last ratio. Example:
            // 1440x1080 with pixel ratio 1.333 gives 1920/1080 = 1.78.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                if (videoSize.width > 0 && videoSize.height > 0) {
                    aspectRatio.floatValue = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // The media id is the film's sourceId, so the lookup finds the film; an unknown id
                // clears the title.
                title.value = mediaItem?.mediaId?.let { filmsById[it] }?.title
            }

            override fun onPlayerError(error: PlaybackException) {
                // The failing item is recorded before skipping, so the effect below can tell when
                // every item has failed.
                player.currentMediaItem?.mediaId?.let { failedIds.add(it) }
                advancePlayback(player, onUnavailable, ready, playCount)
            }
        }
        player.addListener(listener)
        // Only this effect releases the player, so it lives exactly as long as this composable.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    LaunchedEffect(wallpaperFilms) {
        // The sourceId serves as both media id and URI, which lets onMediaItemTransition map back
        // to the film.
        player.setMediaItems(
            wallpaperFilms.map { film ->
                MediaItem.Builder().setMediaId(film.sourceId).setUri(film.sourceId).build()
            }
        )
        player.prepare()
    }
    LaunchedEffect(steps) {
        // Each emission skips to the next item; with REPEAT_MODE_ALL the last item wraps to the
        // first.
        steps.collect { player.seekToNextMediaItem() }
    }
    LaunchedEffect(playCount.intValue, ready.value) {
        // The unavailable callback fires only when no frame has rendered and every queued item has
        // failed at least once.
        if (!ready.value && player.mediaItemCount > 0 && failedIds.size >= player.mediaItemCount) {
            onUnavailable()
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AndroidView(
            factory = { factoryContext -> SurfaceView(factoryContext).also(player::setVideoSurfaceView) },
            modifier = Modifier.align(Alignment.Center).aspectRatio(aspectRatio.floatValue),
            onRelease = { surfaceView -> player.clearVideoSurfaceView(surfaceView) }
        )
        FilmTitleOverlay(title.value, now)
    }
}

@Composable
fun ScreenSaverCover(
    videoPath: String?,
    screensaverVisible: Boolean,
    cover: Animatable<Float, AnimationVector1D>
) {
    // All four states are keyed on the path, so a new video starts unprepared with no restarts or
    // failures.
    val prepared = remember(videoPath) { mutableStateOf(false) }
    val restarts = remember(videoPath) { mutableIntStateOf(0) }
    val failures = remember(videoPath) { mutableIntStateOf(0) }
    val renderingStarted = remember(videoPath) { mutableStateOf(false) }
    LaunchedEffect(prepared.value, screensaverVisible) {
        // The cover fades out only once the video is prepared and visible; otherwise it snaps back
        // to fully covered at once.
        if (screensaverVisible && prepared.value) cover.animateTo(0f) else cover.snapTo(1f)
    }
    LaunchedEffect(renderingStarted.value, screensaverVisible, restarts.intValue, failures.intValue) {
        // A failure before any frame rendered becomes a restart. Example: one error sets failures
        // to 1, the effect zeroes it and raises restarts from 0 to 1, and update then reloads the
        // path.
        if (screensaverVisible && !renderingStarted.value && failures.intValue > 0) {
            failures.intValue = 0
            restarts.intValue += 1
        }
    }
    if (!screensaverVisible) {
        // Resets only what the player reports. restarts survives, but the VideoView is removed
        // here, and a new one starts with a null tag.
        LaunchedEffect(Unit) {
            prepared.value = false
            failures.intValue = 0
            renderingStarted.value = false
        }
        return
    }
    AndroidView(
        factory = { factoryContext ->
            VideoView(factoryContext).apply {
                // The media player loops the video, so prepared stays true for as long as it
                // plays.
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                    prepared.value = true
                }
                setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) renderingStarted.value = true
                    // Returning false leaves other info handling in place.
                    false
                }
                setOnErrorListener { _, _, _ ->
                    failures.intValue += 1
                    renderingStarted.value = false
                    // Returning true marks the error handled, leaving recovery to the restart
                    // effect above.
                    true
                }
            }
        },
        modifier = Modifier.fillMaxSize().focusProperties { canFocus = false },
        onRelease = { videoView -> videoView.stopPlayback() },
        update = { videoView ->
            if (videoView.tag != restarts.intValue) {
                // The tag records the restart count this view last started with. A fresh view has
                // a null tag, so its first update always starts playback.
                videoView.tag = restarts.intValue
                videoPath?.let(videoView::setVideoPath)
                videoView.start()
            }
        }
    )
}

@Composable
fun StepsScreen(now: LocalDateTime, steps: Flow<*>, onUnavailable: () -> Unit) {
    val context = LocalContext.current
    // The film list is read on the IO dispatcher; null means it is still loading.
    val wallpaperFilms = produceState<List<LibraryFilm>?>(null) {
        value = withContext(Dispatchers.IO) { VideoLibrary.wallpaperFilms(context) }
    }.value
    if (wallpaperFilms == null) {
        Box(modifier = Modifier.fillMaxSize())
    } else if (wallpaperFilms.isEmpty()) {
        // An empty library reports unavailable once, while a blank box stays on screen.
        LaunchedEffect(Unit) {
            onUnavailable()
        }
        Box(modifier = Modifier.fillMaxSize())
    } else {
        VideoWallpaperPlayer(wallpaperFilms, now, steps, onUnavailable)
    }
}

@Composable
fun VideoCoverScreen(
    idle: Boolean,
    paused: Boolean,
    holdMs: Long,
    cover: Animatable<Float, AnimationVector1D>,
    screensaverVisible: Boolean,
    onHandOver: (() -> Unit)?
) {
    val context = LocalContext.current
    // The player is created lazily by the shouldPlay effect and cleared by releasePlayer; null
    // means no player exists now.
    val playerRef = remember { mutableStateOf<ExoPlayer?>(null) }
    val surfaceViewRef = remember { mutableStateOf<SurfaceView?>(null) }
    val videoReady = remember { mutableStateOf(false) }
    val holdStarted = remember { mutableStateOf(false) }
    LaunchedEffect(holdMs, idle) {
        // Leaving idle clears the hold, so the next idle period again waits for
        // DeviceState.isIdle().
        if (!idle) holdStarted.value = false
    }
    // Once a hold has started, playback continues for the whole idle period even if
    // DeviceState.isIdle() later turns false.
    val shouldPlay = screensaverVisible || (idle && (holdStarted.value || DeviceState.isIdle()))
    // The long-lived player listeners and effects read these holders, so they always see the
    // latest values without restarting.
    val currentPaused = rememberUpdatedState(paused)
    val currentScreensaverVisible = rememberUpdatedState(screensaverVisible)
    val currentOnHandOver = rememberUpdatedState(onHandOver)
    val handedOver = remember { mutableStateOf(false) }
    LaunchedEffect(screensaverVisible) {
        if (!screensaverVisible) {
            handedOver.value = false
        } else if (playerRef.value?.playbackState == Player.STATE_ENDED) {
            finishHold(currentScreensaverVisible, handedOver, currentOnHandOver)
        }
    }
    LaunchedEffect(shouldPlay, videoReady.value) {
        if (shouldPlay && videoReady.value) {
            // The surface may have been created before the player existed, so it is attached again
            // here once the first frame is ready.
            surfaceViewRef.value?.let { playerRef.value?.setVideoSurfaceView(it) }
            if (!currentPaused.value) cover.animateTo(0f)
        }
    }
    LaunchedEffect(shouldPlay) {
        if (!shouldPlay) {
            // The cover fades in before the player is released. If shouldPlay turns true during
            // the fade, this effect is cancelled before release and the player stays.
            cover.animateTo(1f)
            releasePlayer(playerRef, videoReady)
            return@LaunchedEffect
        }
        if (playerRef.value == null) {
            // Loading suspends on IO. The player holders are passed in so its listeners read the
            // current visibility and hand-over callback later.
            playerRef.value = loadVideoFilms(
                context,
                currentScreensaverVisible,
                handedOver,
                videoReady,
                currentOnHandOver,
                surfaceViewRef
            )
        }
        playerRef.value?.playWhenReady = !currentPaused.value
        // Marks the hold so shouldPlay stays true while idle lasts.
        holdStarted.value = true
    }
    LaunchedEffect(paused) {
        val player = playerRef.value ?: return@LaunchedEffect
        if (paused) {
            player.pause()
            // Pausing covers the video. Resuming reveals it only if a frame has already rendered.
            cover.animateTo(1f)
        } else if (shouldPlay) {
            player.play()
            if (videoReady.value) cover.animateTo(0f)
        }
    }
    DisposableEffect(Unit) {
        // Guarantees release if the composable leaves while a player still exists.
        onDispose { releasePlayer(playerRef, videoReady) }
    }
    AndroidView(
        factory = { factoryContext ->
            SurfaceView(factoryContext).also { surfaceView ->
                surfaceViewRef.value = surfaceView
                // Covers the case where the player was loaded before the surface existed.
                playerRef.value?.setVideoSurfaceView(surfaceView)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { surfaceView ->
            playerRef.value?.clearVideoSurfaceView(surfaceView)
            surfaceViewRef.value = null
        }
    )
}

fun advancePlayback(
    player: ExoPlayer,
    onFinished: () -> Unit,
    ready: MutableState<Boolean>,
    playCount: MutableIntState
) {
    // Cleared so the overlay waits for the next item's first frame.
    ready.value = false
    // With one item or none there is nothing to skip to, so the caller's finish callback runs
    // instead.
    if (player.currentTimeline.windowCount <= 1) {
        onFinished()
        return
    }
    // With REPEAT_MODE_ALL the next index wraps around. Example: at index 2 of 3 it is 0. prepare
    // is needed because an error leaves the player idle.
    player.seekToDefaultPosition(player.nextMediaItemIndex)
    player.prepare()
    playCount.intValue = playCount.intValue + 1
}

fun finishHold(
    handOverPending: State<Boolean>,
    handedOver: MutableState<Boolean>,
    onHandOver: State<(() -> Unit)?>
) {
    // Hands over at most once until handedOver is cleared again, and only while a hand-over is
    // pending.
    if (handOverPending.value && !handedOver.value) {
        handedOver.value = true
        AppLog.log("video wallpaper hold finished; handing over to screensaver")
        onHandOver.value?.invoke()
    }
}

suspend fun loadVideoFilms(
    context: Context,
    handOverPending: State<Boolean>,
    handedOver: MutableState<Boolean>,
    videoReady: MutableState<Boolean>,
    onHandOver: State<(() -> Unit)?>,
    surfaceView: State<SurfaceView?>
): ExoPlayer? {
    // The film list is read on the IO dispatcher. With no local film there is no player, and the
    // caller keeps a null reference.
    val films = withContext(Dispatchers.IO) { VideoLibrary.localFilms() }
    if (films.isEmpty()) {
        AppLog.log("video wallpaper: no local film for " + AppSettings.currentFilm())
        return null
    }
    val requestedFilm = AppSettings.requestedFilm()
    // A saved position is used only when no other film was requested. If the current film is
    // locked, the saved entry must also name that film.
    val resume: Pair<String, Long>? =
        if (requestedFilm == null || requestedFilm == AppSettings.currentFilm()) {
            val savedFilm = AppSettings.preferences().getString("video_film", null)?.takeIf { it.isNotEmpty() }
            if (savedFilm != null &&
                (!AppSettings.isFilmLocked(AppSettings.currentFilm()) || savedFilm == AppSettings.currentFilm())
            ) {
                savedFilm to AppSettings.preferences().getLong("video_at", 0L)
            } else {
                null
            }
        } else {
            null
        }
    // Gives -1 when there is no resume entry or the saved id is not among the local films.
    val resumeIndex = films.indexOfFirst { it.id == resume?.first }
    var failedItems = 0
    val failedIds = HashSet<String>()
    val player = ExoPlayer.Builder(context).build()
    player.playWhenReady = true
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
        .build()
    // When a hand-over is pending at load time, looping is off, so playback reaches STATE_ENDED
    // and triggers finishHold.
    player.repeatMode = if (handOverPending.value) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ALL
    // Crops to fill the screen, unlike the wallpaper player, which scales to fit.
    player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    player.addListener(object : Player.Listener {
        override fun onRenderedFirstFrame() {
            videoReady.value = true
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) finishHold(handOverPending, handedOver, onHandOver)
        }

        override fun onPlayerError(error: PlaybackException) {
            // This counts distinct failed items. Once the count reaches the item count,
            // or no item follows (looping off), playback stops skipping and hands over.
            player.currentMediaItem?.mediaId?.let { failedIds.add(it) }
            failedItems = failedIds.size
            if (failedItems >= player.mediaItemCount || player.nextMediaItemIndex < 0) {
                finishHold(handOverPending, handedOver, onHandOver)
            } else {
                player.seekToNextMediaItem()
                // After an error the player is idle, so it must be prepared again to play the next
                // item.
                player.prepare()
            }
        }
    })
    val mediaItems = films.map { film ->
        MediaItem.Builder().setMediaId(film.id).setUri(Uri.fromFile(film.file)).build()
    }
    val startIndex = if (resumeIndex >= 0) resumeIndex else 0
    // Example: films a, b and c with saved film b at 42000 ms start at index 1, 42 s in. An
    // unmatched id starts at index 0 from 0 ms.
    val startPositionMs = if (resumeIndex >= 0 && resume != null) resume.second else 0L
    player.setMediaItems(mediaItems, startIndex, startPositionMs)
    // Attaches a surface if one exists already; otherwise the surface factory attaches it later.
    surfaceView.value?.let(player::setVideoSurfaceView)
    player.prepare()
    return player
}

fun releasePlayer(playerHolder: MutableState<ExoPlayer?>, videoReady: MutableState<Boolean>) {
    // Does nothing if no player is held. Nulling the holder makes the next shouldPlay load a fresh
    // player.
    playerHolder.value?.release()
    playerHolder.value = null
    // Reset so no cover is lifted until the new player renders a frame.
    videoReady.value = false
}

fun lunarNewYear(yearIndex: Int): LocalDate {
    // yearIndex counts from 1901 and must lie inside the table; for example, index 5 is year 1906.
    val info = lunarYearInfo[yearIndex]
    // The two bits at 22 are stored zero-based, so one is added to get the month. The five bits at
    // 17 give the day as it is.
    return LocalDate.of(yearIndex + 1901, (info shr 22 and 3) + 1, info shr 17 and 0x1f)
}
