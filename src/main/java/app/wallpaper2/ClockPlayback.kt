// The clock screensaver's player (ClockScreen.kt's PhotoClock): the repository's catalogue videos in play order,
// the player and each video's item.
package app.wallpaper2

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.media.ScreensaverVideo
import app.media.VideoQuality
import app.media.WallpaperRepository

/**
 * The order the screensaver plays the catalogue videos in: as given (already shuffled). Every catalogue video is one
 * file on the device, so the quality picks none out.
 */
@Suppress("UNUSED_PARAMETER")
fun WallpaperRepository.orderForPlayback(context: Context, videos: List<ScreensaverVideo>, quality: VideoQuality): List<ScreensaverVideo> =
    videos

/** The screensaver's player; the stand-in plays one file at the device's own quality, muted or not alike. */
@Suppress("UNUSED_PARAMETER")
fun WallpaperRepository.createPlayer(context: Context, quality: VideoQuality, muted: Boolean): ExoPlayer =
    ExoPlayer.Builder(context).build()

/** A catalogue video as the player's item: its id and its file on the device. */
@Suppress("UNUSED_PARAMETER")
fun WallpaperRepository.toMediaItem(video: ScreensaverVideo, quality: VideoQuality, legacy: Boolean): MediaItem =
    MediaItem.Builder().setMediaId(video.videoId).setUri(Uri.fromFile(video.file)).build()
