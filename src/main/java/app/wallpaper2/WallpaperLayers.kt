@file:JvmName("WallpaperLayersKt")

package app.wallpaper2

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.settings.AerialSettings
import app.icons.AnimationTokens
import app.installer.AppEntry
import app.media.WallpaperRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The shelf's layers that are not its chrome (ShowAppShelf and ShelfContent in AppShelfKt): the static and animated
// wallpapers behind the shelf, the hint shown while a tile is moved, and the open folder's panel.

/** The hint at the bottom while a tile is being moved. */
@JvmField
val moveHintContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    BasicText(
        AerialSettings.appContext?.getString(com.talrora.app.R.string.move_hint) ?: "",
        Modifier.background(Color(0xB3101820), RoundedCornerShape(18.dp)).padding(horizontal = 18.dp, vertical = 8.dp),
        style = TextStyle(Color.White, 16.sp)
    )
}

/**
 * A picture the wallpaper names ([source]: a file path or a file: URI on this device), decoded off the main thread;
 * a picture the repository already holds under that name is taken from its cache. An address elsewhere is not
 * fetched here, so it gives no picture.
 */
@Composable
private fun rememberPicture(source: String?): ImageBitmap? {
    val picture = remember(source) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(source) {
        if (source == null) return@LaunchedEffect
        val bitmap = WallpaperRepository.bitmapCache[source] ?: withContext(Dispatchers.IO) {
            val path = when {
                source.startsWith("file://") -> source.removePrefix("file://")
                source.startsWith("/") -> source
                else -> null
            }
            path?.takeIf { File(it).isFile }?.let { runCatching { BitmapFactory.decodeFile(it) }.getOrNull() }
        }
        if (bitmap != null) picture.value = T.h_2.real(T.h_2(bitmap))
    }
    return picture.value
}

/** The layers' fade: shown while [visible], giving way as the aerial [progress] comes in, as the backdrop's picture does. */
@Composable
private fun layerAlpha(visible: Boolean, progress: Animatable<Float, AnimationVector1D>): Float {
    val shown by animateFloatAsState(if (visible) 1f else 0f, tween(320, easing = AnimationTokens.easing), label = "wallpaper-layer")
    return (shown * (1f - progress.value)).coerceIn(0f, 1f)
}

/** Draws the image over the whole area, cropped to fill it (centre kept). */
@Composable
private fun CoverPicture(image: ImageBitmap, alpha: Float) {
    Canvas(Modifier.fillMaxSize()) {
        if (alpha <= 0f) return@Canvas
        val fit = maxOf(size.width / image.width, size.height / image.height)
        val srcW = (size.width / fit).toInt().coerceIn(1, image.width)
        val srcH = (size.height / fit).toInt().coerceIn(1, image.height)
        drawImage(
            image,
            srcOffset = IntOffset((image.width - srcW) / 2, (image.height - srcH) / 2),
            srcSize = IntSize(srcW, srcH),
            dstSize = IntSize(size.width.toInt(), size.height.toInt()),
            alpha = alpha
        )
    }
}

/**
 * The static wallpaper the repository names by [url] (a picture not baked into the backdrop yet), over the whole
 * screen while [visible], fading as the aerial [progress] rises.
 */
@Composable
fun StaticWallpaper(url: String, visible: Boolean, progress: l.c_2) {
    @Suppress("UNCHECKED_CAST")
    val aerial = progress.real as Animatable<Float, AnimationVector1D>
    val image = rememberPicture(url) ?: return
    CoverPicture(image, layerAlpha(visible, aerial))
}

/**
 * The gradient or animated wallpaper (the repository's "gradient:" and "live:" kinds): the live wallpaper's last
 * frame when the repository keeps one, else the shelf's two backdrop colours as a gradient; shown while [visible],
 * fading as the aerial [progress] rises. It plays no film of its own, so it leaves the screensaver's hand-over
 * ([atRest], [idleSince], [playing], [onWake]) to the shelf.
 */
@Composable
fun AnimatedWallpaper(
    atRest: Boolean,
    visible: Boolean,
    idleSince: Long,
    progress: l.c_2,
    playing: Boolean,
    onWake: (() -> Any?)?
) {
    @Suppress("UNCHECKED_CAST")
    val aerial = progress.real as Animatable<Float, AnimationVector1D>
    val alpha = layerAlpha(visible, aerial)
    val frame = if (WallpaperRepository.isAnimatedWallpaper()) {
        rememberPicture(WallpaperRepository.liveFrameFileHolder.value?.path)
    } else {
        null
    }
    if (frame != null) {
        CoverPicture(frame, alpha)
    } else {
        Box(
            Modifier.fillMaxSize().graphicsLayer { this.alpha = alpha }
                .background(Brush.verticalGradient(listOf(Color(0xFF1B2A3A), Color(0xFF101820))))
        )
    }
}

/**
 * The open folder over the frosted shelf: its [title] and its apps as tiles ([tileWidth] x [tileHeight] dp, [columns]
 * to a row, [columnGap] dp apart). While [listening] (the folder itself is on top, no menu over it) the remote moves
 * focus between the tiles, OK opens the focused one through [onLaunch] with its bounds, Back closes through [onClose].
 * A long OK lifts the focused tile; then the arrows move it past its neighbours ([onMove] with its key and the
 * neighbour's), and OK or Back sets it down.
 */
@Composable
fun FolderPanel(
    title: String?,
    entries: List<AppEntry>,
    visible: Boolean,
    listening: Boolean,
    tileWidth: Float,
    tileHeight: Float,
    columnGap: Float,
    columns: Int,
    onLaunch: (AppEntry, S.c_2) -> Any?,
    onMove: (String, String) -> Any?,
    onClose: () -> Any?
) {
    // The last folder shown stays while the panel fades out (the shelf hands an empty list once it is closed).
    val shownTitle = remember { mutableStateOf(title) }
    val shownEntries = remember { mutableStateOf(entries) }
    if (visible) {
        shownTitle.value = title
        shownEntries.value = entries
    }
    val focusedKey = remember { mutableStateOf<String?>(null) }
    val movingKey = remember { mutableStateOf<String?>(null) }
    val longPressed = remember { mutableStateOf(false) }
    val requesters = remember { HashMap<String, FocusRequester>() }
    val bounds = remember { HashMap<String, S.c_2>() }
    val panelFocus = remember { FocusRequester() }
    val perRow = columns.coerceAtLeast(1)
    LaunchedEffect(visible, listening) {
        if (!visible) {
            focusedKey.value = null
            movingKey.value = null
        }
        if (!visible || !listening) return@LaunchedEffect
        // The tiles are placed by the next frame; focus goes back to the tile that had it, else the first.
        withFrameNanos { }
        val list = shownEntries.value
        val key = focusedKey.value?.takeIf { k -> list.any { it.key == k } } ?: list.firstOrNull()?.key
        runCatching { (key?.let { requesters[it] } ?: panelFocus).requestFocus() }
    }
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(200, easing = AnimationTokens.easing)),
        exit = fadeOut(tween(150, easing = AnimationTokens.easing))
    ) {
        val list = shownEntries.value
        Box(
            Modifier.fillMaxSize()
                .onKeyEvent { event ->
                    if (!listening) return@onKeyEvent false
                    val down = event.type == KeyEventType.KeyDown
                    val index = list.indexOfFirst { it.key == (movingKey.value ?: focusedKey.value) }
                    when (event.key) {
                        Key.Back, Key.Escape -> {
                            if (!down) {
                                if (movingKey.value != null) movingKey.value = null else onClose()
                            }
                            true
                        }
                        Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> {
                            val entry = list.getOrNull(index) ?: return@onKeyEvent true
                            val repeat = (event.nativeKeyEvent as? android.view.KeyEvent)?.repeatCount ?: 0
                            if (down) {
                                if (repeat > 0 && !longPressed.value && movingKey.value == null) {
                                    longPressed.value = true
                                    movingKey.value = entry.key
                                }
                            } else if (longPressed.value) {
                                longPressed.value = false
                            } else if (movingKey.value != null) {
                                movingKey.value = null
                            } else {
                                onLaunch(entry, bounds[entry.key] ?: S.c_2(0f, 0f, 0f, 0f))
                            }
                            true
                        }
                        Key.DirectionLeft, Key.DirectionRight, Key.DirectionUp, Key.DirectionDown -> {
                            if (down && index >= 0) {
                                val column = index % perRow
                                val target = when (event.key) {
                                    Key.DirectionLeft -> if (column > 0) index - 1 else -1
                                    Key.DirectionRight -> if (column < perRow - 1) index + 1 else -1
                                    Key.DirectionUp -> index - perRow
                                    else -> index + perRow
                                }
                                val other = list.getOrNull(target)
                                if (other != null) {
                                    val moving = movingKey.value
                                    if (moving != null) {
                                        onMove(moving, other.key)
                                    } else {
                                        runCatching { requesters[other.key]?.requestFocus() }
                                    }
                                }
                            }
                            // The folder keeps the remote: at an edge focus stays on its tile.
                            true
                        }
                        else -> false
                    }
                }
                .focusRequester(panelFocus)
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(vertical = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                BasicText(
                    shownTitle.value ?: "",
                    style = TextStyle(Color.White, 28.sp)
                )
                for (row in list.chunked(perRow)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(columnGap.dp)) {
                        for (entry in row) {
                            val key = entry.key
                            FolderTile(
                                entry, tileWidth, tileHeight, requesters.getOrPut(key) { FocusRequester() },
                                focused = listening && focusedKey.value == key,
                                moving = movingKey.value == key,
                                onFocused = { focusedKey.value = key },
                                onBounds = { bounds[key] = it }
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One app in the folder: its picture in a rounded tile (ringed and raised while focused) and its label under it. */
@Composable
private fun FolderTile(
    entry: AppEntry,
    width: Float,
    height: Float,
    requester: FocusRequester,
    focused: Boolean,
    moving: Boolean,
    onFocused: () -> Unit,
    onBounds: (S.c_2) -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    val scale by animateFloatAsState(if (focused) 1.08f else 1f, tween(200, easing = AnimationTokens.easing), label = "folder-tile")
    val icon = entry.art?.image?.let { T.h_2.real(it) }
    Column(Modifier.width(width.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(width.dp, height.dp)
                .onGloballyPositioned { coordinates ->
                    val r = coordinates.boundsInRoot()
                    onBounds(S.c_2(r.left, r.top, r.right, r.bottom))
                }
                .focusRequester(requester)
                .onFocusChanged { if (it.isFocused) onFocused() }
                .focusable()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationY = if (moving) -8.dp.toPx() else 0f
                }
                .clip(shape)
                .background(Color(0xFF2A3A4C))
                .then(if (focused || moving) Modifier.border(3.dp, Color.White, shape) else Modifier)
        ) {
            if (icon != null) CoverPicture(icon, 1f)
        }
        BasicText(
            entry.label ?: "",
            Modifier.padding(top = 8.dp),
            style = TextStyle(if (focused) Color.White else Color(0xB3FFFFFF), 14.sp, textAlign = TextAlign.Center),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
