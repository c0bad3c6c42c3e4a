/*
 * Turns a video wallpaper on or off. To play, it reuses the current player or loads a new one into
 * the shared player state, and startVideo then resumes playback and fades the video in once a
 * duration is known. To stop, it either drops the player at once when the user has turned visuals
 * off, or pauses it, saves a still of the current frame to VideoTextureStore, fades out, and
 * releases the player after a delay.
 */
package app.wallpaper2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.logging.AppLog
import app.icons.AnimationTokens
import app.store.VideoTextureStore
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun updateWallpaperVideo(
    shouldPlay: Boolean,
    playerVisibility: Animatable<Float, AnimationVector1D>,
    player: MutableState<ExoPlayer?>,
    context: Context,
    videoUri: MutableState<Uri?>,
    videoDuration: MutableState<Duration?>,
    isPlaying: MutableState<Boolean>,
    videoPaused: MutableState<Boolean>,
    surfaceView: MutableState<SurfaceView?>,
    backgroundGateOpen: MutableState<Boolean>,
    visualEnabledFromUser: MutableState<Boolean>,
) {
    if (shouldPlay) {
        // The existing player comes first, then a newly loaded one, which is written back into the
        // state; if loading gives null, the function returns without starting anything.
        val p = player.value
            ?: loadVideoFilms(context, videoUri, videoDuration, isPlaying, videoPaused, surfaceView)?.also { player.value = it }
            ?: return
        startVideo(playerVisibility, p, videoDuration, backgroundGateOpen)
    } else {
        val p = player.value ?: return
        // With visuals turned off by the user, the video hides instantly and no frame is saved.
        if (!visualEnabledFromUser.value) {
            playerVisibility.snapTo(0f)
            releasePlayer(player, videoDuration)
            return
        }
        p.playWhenReady = false
        AppLog.debug("video wallpaper stops at ${p.currentPosition} ms")

        // A still is only needed when the video is at least partly visible.
        if (playerVisibility.value > 0f) {
            val loopKey = p.currentMediaItem?.mediaId
            val frameTime = p.currentPosition
            // A surface that has not been laid out reports 0, so a width of 0 falls back to the
            // stored screen width.
            val targetWidth = surfaceView.value?.width?.takeIf { it > 0 } ?: VideoTextureStore.screenWidth
            val targetHeight = surfaceView.value?.height?.takeIf { it > 0 } ?: VideoTextureStore.screenHeight

            // Grab the frame currently on screen, unless frame capture is known to be unsupported.
            val surface = surfaceView.value
            // frameCaptureSupported is nullable: null still tries a capture, and only false skips
            // it.
            val currentFrame: Bitmap? = if (surface != null && frameCaptureSupported != false) {
                captureFrame(surface)
            } else null

            // A thumbnail is decoded off the main thread, but only when the capture failed and a
            // media id exists to key it.
            val fallbackFrame: Bitmap? = if (currentFrame == null && loopKey != null) {
                withContext(Dispatchers.IO) {
                    loadThumbnail(context, loopKey, frameTime, targetWidth, targetHeight)
                }
            } else null

            val finalFrame = currentFrame ?: fallbackFrame
            if (finalFrame != null && loopKey != null) {
                VideoTextureStore.storeFrame(finalFrame, loopKey, frameTime)
            }

            // The fade-out takes 320 ms when a still covers the gap, and 600 ms otherwise.
            playerVisibility.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = if (finalFrame != null) 320 else 600,
                    easing = AnimationTokens.easing
                )
            )
        }

        // Keep the paused player around for a while before releasing it.
        delay(120000L)
        // delay can be cancelled, so cancelling this coroutine during the wait keeps the player.
        releasePlayer(player, videoDuration)
    }
}

private suspend fun startVideo(
    playerVisibility: Animatable<Float, AnimationVector1D>,
    p: ExoPlayer,
    videoDuration: MutableState<Duration?>,
    backgroundGateOpen: MutableState<Boolean>
) {
    AppLog.debug("video wallpaper starts (${p.currentMediaItem?.mediaId} at ${p.currentPosition} ms, idle ${backgroundGateOpen.value})")
    VideoTextureStore.playerExecutor.value = null
    VideoTextureStore.databaseExecutor = null
    // Only an idle player needs prepare(); a paused, prepared one just resumes.
    if (p.playbackState == Player.STATE_IDLE) {
        p.prepare()
    }
    p.playWhenReady = true

    // Wait until the player reports a duration before fading the video in.
    snapshotFlow { videoDuration.value }.first { it != null }

    // If videoDuration never becomes non-null, the wait above never ends and this fade-in never
    // runs.
    playerVisibility.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 1200,
            easing = AnimationTokens.easing
        )
    )
}
