/*
 * Runs one step of the wallpaper film's lifecycle as a suspend call inside a caller's coroutine
 * scope. When film is enabled, it reuses or builds an ExoPlayer whose playlist puts a saved film
 * first, starts playback, waits until stoppedFlag turns true, then animates animator up to 1. When
 * film is disabled, it pauses the player and tries to hand over to a still picture taken from a
 * kept frame, a surface copy or a grabbed frame, animates back to 0, and releases the film after
 * two minutes. The player, the flags and the frame data live in shared MutableStates that this
 * code, WallpaperFilmListener and the UI all read or write.
 */
package app.wallpaper2

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.diagnostics.DiagLog
import app.icons.AnimationTokens
import app.media.FilmLibrary
import app.media.WallpaperRepository
import app.media.detectVideoCapabilities
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class WallpaperFilmCoroutine(private val controller: OverlayController, private val filmEnabled: Boolean, private val animator: Animatable<Float, AnimationVector1D>, private val frameSource: FilmFrameLoader, private val playerState: MutableState<ExoPlayer?>, private val liveFlag: MutableState<Boolean>, private val appContext: Context, private val stoppedFlag: MutableState<Boolean>, private val frameCountState: MutableState<Int>, private val timeState: MutableState<Long?>, private val surfaceSizeState: MutableState<Long>, private val surfaceHolder: MutableState<SurfaceView?>, private val playingState: MutableState<Boolean>, private val lastFrameState: MutableState<VideoFrame?>, private val pictureState: MutableState<Bitmap?>) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        controller.setVisible(false)
        if (filmEnabled) {
            // A resume frame is shown only when no player exists yet and liveFlag is false; its
            // job is joined before the move animation, so the frame work finishes before animator
            // rises.
            val resumeJob = if (playerState.value == null && !liveFlag.value) {
                WallpaperRepository.liveLeftFilm()?.let { liveLeft ->
                    scope.launch { showResumeFrame(liveLeft, animator, frameSource) }
                }
            } else {
                null
            }
            var player = playerState.value
            if (player == null) {
                val capabilities = detectVideoCapabilities(appContext)
                val legacyDecoder = Build.VERSION.SDK_INT < 24
                val films = FilmLibrary.catalog.films(appContext).toMutableList()
                // A set liveFlag discards the saved live-left position, and resume is cleared
                // below as well, so playback starts from the catalog playlist.
                if (liveFlag.value) {
                    val editor = WallpaperRepository.prefs.edit()
                    editor.remove("live_left_film")
                        .remove("live_left_at")
                    editor.apply()
                }
                // resume pairs a film id with a position in ms; a live-left entry wins over the
                // last film.
                var resume = WallpaperRepository.liveLeftFilm() ?: WallpaperRepository.lastFilm()
                if (liveFlag.value) {
                    resume = null
                }
                liveFlag.value = false
                // If the saved id is not in the catalog, resumeFilm is null, so the playlist comes
                // from FilmLibrary.playlist and playback starts at 0.
                val resumeFilm = resume?.let { saved -> films.firstOrNull { it.id == saved.first } }
                // The resumed film plays first, the rest follow
                val playlist = if (resumeFilm != null) listOf(resumeFilm) + (films - resumeFilm) else FilmLibrary.playlist(appContext, films, capabilities)
                // These mutable holders are shared with the listener, which can update them across
                // callbacks.
                val shownFilm = Ref.ObjectRef<Any?>()
                val errorCount = Ref.IntRef()
                val created = FilmLibrary.createPlayer(appContext, capabilities, false)
                created.addListener(WallpaperFilmListener(errorCount, controller, created, shownFilm, stoppedFlag, playlist, frameCountState, timeState, surfaceSizeState))
                val items = playlist.map { FilmLibrary.mediaItem(it, capabilities, legacyDecoder) }
                // Example: resume ("a", 45000) with film "a" found gives item 0 at 45000 ms;
                // otherwise item 0 starts at 0 ms.
                val startMs = if (resumeFilm != null && resume != null) resume.second else 0L
                created.setMediaItems(items, 0, startMs)
                // The video surface is attached only if a SurfaceView already exists.
                surfaceHolder.value?.let { created.setVideoSurfaceView(it) }
                created.prepare()
                controller.player = created
                controller.currentFilm.value = playlist.first()
                playerState.value = created
                player = created
            }
            DiagLog.log("wallpaper film starts (state ${player.playbackState}, ${player.currentMediaItem?.mediaId} at ${player.currentPosition} ms)")
            WallpaperRepository.filmPreview.value = null
            WallpaperRepository.filmPreviewKey = null
            // A reused player can be idle, so it is prepared again before playWhenReady is set.
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.playWhenReady = true
            // Suspends until stoppedFlag becomes true; the same state is also handed to
            // WallpaperFilmListener.
            snapshotFlow { stoppedFlag.value }.first { it }
            resumeJob?.join()
            DiagLog.log("wallpaper film moving")
            animator.animateTo(1.0f, tween(1200, easing = AnimationTokens.filmEasing))
            return
        }
        // With film disabled and no player, there is nothing to stop.
        val player = playerState.value ?: return
        // If the film is not playing, it is released without any picture handover.
        if (!playingState.value) {
            releaseFilm(frameSource, controller, playerState, stoppedFlag)
            return
        }
        player.playWhenReady = false
        // A handover frame is needed only while the film is at least partly visible.
        if (animator.value > 0.0f) {
            val mediaId = player.currentMediaItem?.mediaId
            val positionMs = player.currentPosition
            // Falls back to the screen size when no SurfaceView is attached.
            val width = surfaceHolder.value?.width ?: WallpaperRepository.screenWidth
            val height = surfaceHolder.value?.height ?: WallpaperRepository.screenHeight
            val counters = player.videoDecoderCounters
            if (counters != null) {
                val dropped = counters.droppedBufferCount
                DiagLog.log("wallpaper film dropped $dropped of ${counters.renderedOutputBufferCount + dropped} frames")
            }
            val backdrop = WallpaperRepository.currentBackdrop()
            // A kept frame counts only for the same film and close to the current position
            val cached = lastFrameState.value?.takeIf { it.mediaId == mediaId && abs(it.positionMs - positionMs) <= 8000L }
            if (cached != null) {
                WallpaperRepository.showFrame(cached.bitmap)
                awaitPictureSwap(controller)
            }
            // Cleared so the same frame cannot be reused on a later call.
            lastFrameState.value = null
            // The surface copy is skipped only when surfaceCopyWorks is exactly false; a null
            // value still tries it.
            var bitmap = if (surfaceCopyWorks == false) null else surfaceHolder.value?.let { copySurfaceFrame(it) }
            if (bitmap == null && mediaId != null) {
                if (!controller.isShowing()) {
                    // A small frame is shown before the full-size one is grabbed
                    val thumbnail = frameSource.grabFrame(mediaId, positionMs, 320, 180, false)
                    if (thumbnail != null) {
                        WallpaperRepository.showFrame(thumbnail)
                        awaitPictureSwap(controller)
                    }
                }
                // The grab is tried first with the last argument true and, if that returns null,
                // again with false.
                bitmap = frameSource.grabFrame(mediaId, positionMs, width, height, true)
                    ?: frameSource.grabFrame(mediaId, positionMs, width, height, false)
                // With no frame while the overlay shows, the backdrop captured before the grabs is
                // restored, but only if one exists and is not already shown.
                if (bitmap == null && controller.isShowing()) {
                    if (WallpaperRepository.hasBackdrop() && !WallpaperRepository.isBackdropShown() && backdrop != null) {
                        WallpaperRepository.restoreBackdrop(backdrop)
                    }
                }
            }
            if (bitmap == null) {
                DiagLog.log("wallpaper film: no frame copied; back to the last picture")
                // With no frame at all, the film fades out over 600 ms.
                animator.animateTo(0.0f, tween(600, easing = AnimationTokens.filmEasing))
            } else {
                WallpaperRepository.saveFilmFrame(bitmap, mediaId ?: "", positionMs)
                if (!controller.isShowing()) {
                    awaitPictureSwap(controller)
                }
                if (!pictureAlreadyShown) {
                    // Waits up to 120 s for a picture to appear or playback to stop; on timeout it
                    // simply continues.
                    withTimeoutOrNull(120000L) {
                        snapshotFlow { pictureState.value != null || !playingState.value }.first { it }
                    }
                }
                // Playback stopped during the wait, so the overlay is hidden and the film released
                // without the fade.
                if (!playingState.value) {
                    controller.setVisible(false)
                    releaseFilm(frameSource, controller, playerState, stoppedFlag)
                    return
                }
                DiagLog.log("wallpaper picture takes over from the stopped film")
                animator.animateTo(0.0f, tween(320, easing = AnimationTokens.filmEasing))
            }
            controller.setVisible(false)
        }
        // The paused player is kept for two minutes before release; if the coroutine is cancelled
        // during this delay, the release below does not run.
        delay(120000L)
        releaseFilm(frameSource, controller, playerState, stoppedFlag)
    }
}
