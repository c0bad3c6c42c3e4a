package app.wallpaper2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.diagnostics.ConnectionKind
import app.diagnostics.NetworkStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

// The shelf's chrome around the tiles (ShowAppShelf and ShelfContent in AppShelfKt): the backdrop behind the shelf
// panel, the clocks, the frost and veil over it and the status row.

/** The panel behind the tiles reaches this far past the first and last tile, left and right (dp). */
const val PANEL_INSET_X = 22f

/** The panel behind the tiles reaches this far above the first row and below the last (dp). */
const val PANEL_INSET_Y = 20f

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
private val dateFormat = DateTimeFormatter.ofPattern("EEE, d MMM")

/** The time now, as state: set again at each new minute while the shelf is shown. */
@Composable
fun rememberCurrentTime(): A.v0_2 {
    val time = remember { A.v0_2(LocalDateTime.now()) }
    LaunchedEffect(time) {
        while (true) {
            val now = LocalDateTime.now()
            time.value = now
            // Wakes just after the next minute starts.
            delay((60 - now.second) * 1000L - now.nano / 1_000_000 + 50)
        }
    }
    return time
}

private fun (() -> Any?)?.float(): Float = (this?.invoke() as? Number)?.toFloat() ?: 0f

/** The picture as the desktop draws it (a skia copy of an image on an Android bitmap, T.h_2). */
private fun ImageBitmap?.drawable(): ImageBitmap? = this?.let { T.h_2.real(it) }

/** Draws the image over the whole area, cropped to fill it (centre kept). */
private fun DrawScope.drawCover(image: ImageBitmap, alpha: Float, scale: Float = 1f) {
    if (alpha <= 0f) return
    val fit = maxOf(size.width / image.width, size.height / image.height) * scale
    val srcW = (size.width / fit).toInt().coerceIn(1, image.width)
    val srcH = (size.height / fit).toInt().coerceIn(1, image.height)
    drawImage(
        image,
        srcOffset = IntOffset((image.width - srcW) / 2, (image.height - srcH) / 2),
        srcSize = IntSize(srcW, srcH),
        dstSize = IntSize(size.width.toInt(), size.height.toInt()),
        alpha = alpha.coerceIn(0f, 1f)
    )
}

/**
 * The picture behind the shelf: the wallpaper (or the focused tile's banner), faded out as the aerial film comes in
 * and back while the film is stopped; the transition picture under it, the next item's preview over it, and the
 * shelf panel (the blurred picture in a rounded plate at [panelRect], in pixels) moving with the shelf's scroll and
 * lift. Without any picture a plain colour. Where it has no picture or fades, the wallpaper layers under it show
 * (the film, the static or animated wallpaper).
 */
@Composable
fun Backdrop(
    backdrop: ImageBitmap?,
    blurred: ImageBitmap?,
    panelRect: S.c_2?,
    scroll: () -> Any?,
    scrollThreshold: Float,
    aerial: () -> Any?,
    hasWallpaper: Boolean,
    filmStopped: () -> Any?,
    unlock: () -> Any?,
    transition: ImageBitmap?,
    preview: ImageBitmap?,
    previewFade: () -> Any?,
    previewScale: () -> Any?,
    lift: () -> Any?,
    wallpaperKey: String?,
    posterPending: Boolean,
    poster: ImageBitmap?
) {
    val picture = (poster ?: backdrop).drawable()
    val blurredImage = blurred.drawable()
    val transitionImage = transition.drawable()
    val previewImage = preview.drawable()
    Canvas(Modifier.fillMaxSize()) {
        transitionImage?.let { drawCover(it, 1f) }
        // The film takes over as aerial comes in (the picture fades out); a stopped film shows it again.
        val pictureAlpha = maxOf(1f - aerial.float(), filmStopped.float())
        if (picture != null && !(posterPending && poster == null && backdrop == null)) {
            drawCover(picture, pictureAlpha)
        } else if (!hasWallpaper) {
            drawRect(Color(0xFF1B2A3A), alpha = pictureAlpha)
        }
        previewImage?.let { drawCover(it, previewFade.float(), 1f + 0.05f * (1f - previewScale.float())) }
        if (panelRect != null) {
            val dy = lift.float() - scroll.float()
            // The panel fades as the shelf scrolls past the threshold and as it unlocks.
            val fade = if (scrollThreshold > 0f) 1f - (scroll.float() / scrollThreshold).coerceIn(0f, 1f) else 1f
            val panelAlpha = (fade * (1f - unlock.float())).coerceIn(0f, 1f)
            val topLeft = Offset(panelRect.a, panelRect.b + dy)
            val panelSize = Size(panelRect.c - panelRect.a, panelRect.d - panelRect.b)
            val radius = CornerRadius(18.dp.toPx())
            drawRoundRect(Color(0x66101820), topLeft, panelSize, radius, alpha = panelAlpha)
            if (blurredImage != null) {
                val sx = blurredImage.width / size.width
                val sy = blurredImage.height / size.height
                drawImage(
                    blurredImage,
                    srcOffset = IntOffset((topLeft.x * sx).toInt().coerceAtLeast(0), (topLeft.y * sy).toInt().coerceAtLeast(0)),
                    srcSize = IntSize((panelSize.width * sx).toInt().coerceAtLeast(1), (panelSize.height * sy).toInt().coerceAtLeast(1)),
                    dstOffset = IntOffset(topLeft.x.toInt(), topLeft.y.toInt()),
                    dstSize = IntSize(panelSize.width.toInt(), panelSize.height.toInt()),
                    alpha = panelAlpha * 0.85f
                )
            }
            drawRoundRect(Color(0x33FFFFFF), topLeft, panelSize, radius, alpha = panelAlpha,
                style = androidx.compose.ui.graphics.drawscope.Stroke(1.dp.toPx()))
        }
    }
}

private val clockShadow = androidx.compose.ui.graphics.Shadow(Color(0x8C000000), Offset(0f, 2f), 6f)

/**
 * The large clock over the shelf: the time and, under it, the date and the weather (the home screen's weather
 * setting); at the right edge when [clockRight]. It slides up and fades with the unlock slide; once unlocked the date
 * gives way to the time alone.
 */
@Composable
fun LargeClock(
    now: LocalDateTime,
    modifier: Modifier = Modifier,
    clockRight: Boolean = false,
    slide: () -> Any? = { 0f },
    unlocked: Boolean = false,
    hideDate: Boolean = false
) {
    val align = if (clockRight) Alignment.End else Alignment.Start
    Column(
        modifier.graphicsLayer {
            val s = slide.float()
            translationY = -40.dp.toPx() * s
            alpha = 1f - 0.6f * s
        },
        horizontalAlignment = align
    ) {
        BasicText(
            now.format(timeFormat),
            style = TextStyle(Color.White, 96.sp, FontWeight.Light, shadow = clockShadow)
        )
        if (!(unlocked && hideDate)) {
            BasicText(
                now.format(dateFormat),
                style = TextStyle(Color(0xEBFFFFFF), 24.sp, shadow = clockShadow)
            )
        }
        // The weather, while the home screen's weather setting is on.
        if (app.aerial.settings.AerialSettings.getShowWeather()) {
            app.ui.screen.ScreenComposablesKt.WeatherLine(0, app.main.Composer.of(androidx.compose.runtime.currentComposer))
        }
    }
}

/** The small clock at the top of the shelf (the time alone), lifted a little as the shelf unlocks. */
@Composable
fun SmallClock(now: LocalDateTime, modifier: Modifier, unlock: () -> Any?, unlocked: Boolean) {
    BasicText(
        now.format(timeFormat),
        modifier.graphicsLayer { translationY = -8.dp.toPx() * unlock.float() },
        style = TextStyle(Color.White, 30.sp, if (unlocked) FontWeight.Medium else FontWeight.Normal,
            shadow = clockShadow)
    )
}

/** Over the shelf: the blurred picture as frost (folders, the item picker) and a dark veil (settings). */
@Composable
fun BackdropOverlay(blurred: ImageBitmap?, frost: () -> Any?, veil: () -> Any?) {
    val image = blurred.drawable()
    Canvas(Modifier.fillMaxSize()) {
        val frostAlpha = frost.float()
        if (frostAlpha > 0f) {
            if (image != null) drawCover(image, frostAlpha) else drawRect(Color(0xCC101820), alpha = frostAlpha)
            drawRect(Color(0x4D000000), alpha = frostAlpha)
        }
        val veilAlpha = veil.float()
        if (veilAlpha > 0f) drawRect(Color(0x99000000), alpha = veilAlpha)
    }
}

/**
 * The status row at the top right: the network (Wi-Fi, wired, offline, with VPN), a dot when an update is waiting,
 * and the hints while the shelf rests. It takes the remote's focus through [focus]; [onFocus] hears its focus
 * changes (the shelf's MultiStepLambda kind 1: on gaining it, focus is to come back to the tile), OK runs [onAction].
 */
@Composable
fun StatusBar(
    now: LocalDateTime,
    network: NetworkStatus?,
    scrolledDown: Boolean,
    showHints: Boolean,
    focus: androidx.compose.ui.focus.FocusRequester,
    onFocus: (Any?) -> Any?,
    onAction: () -> Any?,
    modifier: Modifier,
    updateAvailable: Boolean
) {
    val focused = remember { mutableStateOf(false) }
    Row(
        modifier
            .focusRequester(focus)
            .onFocusChanged {
                focused.value = it.isFocused
                onFocus(it.isFocused)
            }
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
                    onAction()
                    true
                } else false
            }
            .focusable()
            .background(if (focused.value) Color(0xE6FFFFFF) else Color(0x59000000), RoundedCornerShape(17.dp))
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val content = if (focused.value) Color(0xFF101820) else Color.White
        val label = when (network?.kind) {
            null, ConnectionKind.Offline -> "Offline"
            ConnectionKind.Wifi -> network.name ?: "Wi-Fi"
            ConnectionKind.Ethernet -> "Ethernet"
        } + if (network?.vpn == true) " · VPN" else ""
        BasicText(label, style = TextStyle(content, 15.sp))
        if (updateAvailable) {
            Spacer(Modifier.width(8.dp))
            Box(Modifier.size(8.dp).background(Color(0xFFFFB300), CircleShape))
        }
        if (showHints && !scrolledDown) {
            Spacer(Modifier.width(12.dp))
            BasicText(now.format(dateFormat), style = TextStyle(content.copy(alpha = 0.8f), 15.sp))
        }
    }
}

/**
 * The app menu's place (AppMenus' MenuPlacement): the menu, measured free of the full-screen area it lies in, sits
 * under its tile (over it when there is no room below), its left edge with the tile's, kept 24 dp from the edges.
 */
fun placeMenu(scope: i0.E_2, measurable: i0.B_2, constraints: F0.a_2, below: Boolean, anchor: S.c_2): MeasureResult {
    val outer = F0.a_2.real(constraints.a)
    val placeable = measurable.real.measure(outer.copy(minWidth = 0, minHeight = 0))
    val margin = scope.C(24f)
    val width = outer.maxWidth
    val height = outer.maxHeight
    val x = anchor.a.roundToInt().coerceIn(margin, maxOf(margin, width - placeable.width - margin))
    val y = (if (below) anchor.d.roundToInt() else anchor.b.roundToInt() - placeable.height)
        .coerceIn(margin, maxOf(margin, height - placeable.height - margin))
    return scope.real.layout(width, height) { placeable.place(x, y) }
}

/**
 * A glyph button's face (AppMenus.glyphButton): its glyph and label in a row, on a light plate when asked, faded when
 * only partly available; the label in [labelColor] (a packed colour).
 */
@Composable
fun GlyphButtonFace(glyph: @Composable () -> Unit, text: String, onPlate: Boolean, partial: Boolean, labelColor: Long) {
    Row(
        Modifier
            .then(if (onPlate) Modifier.background(Color(0x1FFFFFFF), RoundedCornerShape(12.dp)) else Modifier)
            .padding(horizontal = 14.dp, vertical = 10.dp)
            .alpha(if (partial) 0.6f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        glyph()
        Spacer(Modifier.width(12.dp))
        BasicText(text, style = TextStyle(Color(labelColor.toULong()), 17.sp), maxLines = 1)
    }
}
