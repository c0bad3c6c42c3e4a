/*
 * Decides how long the screensaver wallpaper stays visible, then hides it by clearing
 * visibleState. A disabled task only hides the wallpaper, while a paused task and a completed hold
 * also call onFinish.
 */
package app.wallpaper2

import androidx.compose.runtime.MutableState
import app.diagnostics.DiagLog
import app.home.SuspendTask
import app.media.WallpaperRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeoutOrNull

class ScreensaverHoldTask(
    private val isEnabled: Boolean,
    private val isPaused: Boolean,
    private val onFinish: () -> Unit,
    private val delayMillis: Long,
    private val visibleState: MutableState<Boolean>,
    private val flow: Flow<*>
) {
    suspend fun run() {
        if (!isEnabled) {
            visibleState.value = false
        } else if (isPaused) {
            visibleState.value = false
            onFinish()
        } else {
            val ready = !WallpaperRepository.isLiveOnly() &&
                    !WallpaperRepository.isCurrentVideo() &&
                    !WallpaperRepository.isCurrentVideoReady()
            // The fixed delay applies only when the repository reports that it is not live-only,
            // has no current video and has no ready current video.
            if (ready) {
                delay(delayMillis)
            } else {
                // Otherwise the task waits on the flow-driven task for at most 1,800,000 ms (30
                // minutes); a timeout yields null and the hold still ends.
                withTimeoutOrNull(1_800_000) { SuspendTask(flow).run() }
            }
            DiagLog.logLine("screensaver wallpaper hold done → ${WallpaperRepository.getScreensaverMode()}")
            visibleState.value = false
            onFinish()
        }
    }
}
