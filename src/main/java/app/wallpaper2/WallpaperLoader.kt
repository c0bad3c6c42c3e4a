/*
 * Loads the overlay's content only when both enable flags are set. It may first warm the film
 * loader on its own dispatcher. It then runs the frame loop with readers for the title and loading
 * states and a capture job for the content name.
 */
package app.wallpaper2

import androidx.compose.runtime.MutableState
import app.aerial.settings.AerialSettings
import kotlinx.coroutines.withContext

class WallpaperLoader(
    private val overlay: OverlayController,
    private val enabled: Boolean,
    private val filmLoader: FilmFrameLoader,
    private val enabledState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val retryState: MutableState<Int>
) {
    suspend fun load() {
        // Returns at once when there is no content or the content has no name.
        val url = overlay.content?.name ?: return
        if (enabled && enabledState.value) {
            if (frameUsable == false && !stillGlass && !AerialSettings.shouldUseLiteEffects()) {
                withContext(filmLoader.dispatcher) {
                    filmLoader.warmUp(url)
                }
            }
            runFrameLoop(
                { titleState.value },
                A.J_2(19),
                { loadingState.value },
                FrameCaptureJob(filmLoader, url, errorState, retryState, overlay)
            )
        }
    }
}
