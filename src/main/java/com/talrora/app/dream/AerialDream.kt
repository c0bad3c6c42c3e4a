package com.talrora.app.dream

import android.graphics.BitmapFactory
import android.service.dreams.DreamService
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import app.aerial.settings.AerialSettings
import app.media.ItemInfo
import app.media.MediaLibrary
import app.media.ScreensaverMode
import app.media.WallpaperRepository
import app.wallpaper2.PhotoClock
import app.wallpaper2.PhotoLoader
import app.wallpaper2.PhotoSlide
import app.wallpaper2.StepsScreen
import app.wallpaper2.TimeText
import java.time.LocalDateTime
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The system screensaver (a DreamService) that AerialSettings switches on and off. It shows the screensaver mode the
 * settings choose, and any key ends it.
 */
class AerialDream : DreamService() {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isInteractive = false
        isFullscreen = true
        // The dream may start in a process that MainActivity has not set up.
        AerialSettings.loadSettings(this)
        WallpaperRepository.init(this)
        setContentView(ComposeView(this).apply { setContent { Screensaver { finish() } } })
    }
}

/**
 * The chosen mode's screen: the catalogue's films with the clock (Aerial), the album's photos with the clock, the clock
 * alone, or the video wallpaper's films. A mode whose films cannot play falls back to the photos, as the local
 * screensaver does; the TV's own screensaver (System) is not this one, so it ends.
 */
@Composable
fun Screensaver(onExit: () -> Unit) {
    val now = produceState(LocalDateTime.now()) {
        while (true) {
            delay(1000L)
            value = LocalDateTime.now()
        }
    }.value
    val mode = remember {
        val chosen = WallpaperRepository.getScreensaverMode()
        val films = WallpaperRepository.getVideosFor(null).isNotEmpty() || MediaLibrary.customVideo != null
        mutableStateOf(if (chosen == ScreensaverMode.Aerial && !films) ScreensaverMode.Photos else chosen)
    }
    val fallBack = { mode.value = ScreensaverMode.Photos }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        when (mode.value) {
            ScreensaverMode.Aerial -> PhotoClock(now, null, fallBack, null)
            ScreensaverMode.Photos -> {
                // The next photo every 15 s, the shelf's screensaver panel's quiet stretch.
                val steps = remember { flow { while (true) { delay(15000L); emit(1) } } }
                PhotoSlide(now, steps, null, FilePhotoLoader)
            }
            ScreensaverMode.Clock -> TimeText(null, now)
            ScreensaverMode.Videos -> StepsScreen(now, emptyFlow<Unit>(), fallBack)
            ScreensaverMode.System -> LaunchedEffect(Unit) { onExit() }
        }
    }
}

/** Reads the album's pictures from their files (a catalogue item not fetched yet has none). */
object FilePhotoLoader : PhotoLoader {
    override suspend fun load(item: ItemInfo): ImageBitmap? = withContext(Dispatchers.IO) {
        item.path?.takeIf { File(it).isFile }?.let { BitmapFactory.decodeFile(it) }?.asImageBitmap()
    }

    override suspend fun onShown() {}
}
