/*
 * Reconciles a progress Animatable and several flags after an initial or later sync pass. The
 * first two steps may save the left film and mark the auto flags ready. After that, at most one
 * branch runs. A forced initial preview waits up to 4 s for loading to finish. An unforced initial
 * pass restores the live left film. A later pass with progress and no auto mode resets progress
 * after 1.4 s if there is still no item.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.media.WallpaperRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class SyncStatusUpdater(
    private val isInitial: Boolean,
    private val isForced: Boolean,
    private val progress: Animatable<Float, *>,
    private val itemState: MutableState<o1.q_2?>,
    private val filmLoader: FilmFrameLoader,
    private val overlay: OverlayController,
    private val loadingState: MutableState<Boolean>,
    private val autoState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) {
    suspend fun run() {
        if (!isInitial && !isForced && itemState.value != null && progress.value == 0f) {
            saveLeftFilm(filmLoader, overlay, itemState, loadingState)
        }
        if (!isInitial && autoState.value) {
            readyState.value = true
            pendingState.value = true
        }
        // This is read before the next line clears pendingState, so an initial pass still sees a
        // pending flag set by an earlier pass.
        val shouldPreview = isInitial && pendingState.value && isForced && progress.value > 0f
        if (isInitial) pendingState.value = false

        if (shouldPreview) {
            if (withTimeoutOrNull(4000) {
                    snapshotFlow { loadingState.value }.first { !it }
                } == null) {
                progress.snapTo(0f)
            }
        } else if (isInitial) {
            if (itemState.value == null) progress.snapTo(0f)
            if (!isForced && !readyState.value) {
                WallpaperRepository.getLiveLeftFilm()?.let {
                    restoreFrame(progress, filmLoader, it)
                }
            }
        } else if (progress.value > 0f && !autoState.value) {
            delay(1400)
            if (itemState.value == null) progress.snapTo(0f)
        }
    }
}
