package app.wallpaper2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.focus.FocusRequester
import app.home.HomePageState
import app.home.LauncherViewModel
import app.home.HomeDestination
import app.installer.AppEntry
import app.wallpaper2.AppShelfKt.preloadIcon
import kotlin.coroutines.coroutineContext

/**
 * Runs only while [viewModel] is unlocked and the overlay is [HomePageState].
 * After one frame, moves a queued id from [gesture] into [hitApp], then either
 * requests focus on [sync] for a user selection or preloads the index of the
 * matching item.
 *
 * @param hitApp       Application id to select.
 * @param userSelected State indicating a user-driven selection.
 * @param indexMap     Passed on to [preloadIcon].
 */
internal class SelectionUpdateJob(
    private val viewModel: LauncherViewModel,
    private val overlayState: HomeDestination,
    private val items: List<AppEntry>,
    private val gesture: MutableState<String?>,
    private val hitApp: MutableState<String?>,
    private val userSelected: MutableState<Boolean>,
    private val sync: FocusRequester,
    private val iconCycle: MutableState<Int>,
    private val fadeOutAnimation: MutableState<Int>,
    private val indexMap: HashMap<String?, Int>,
) {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    suspend fun run() {
        // Nothing changes while locked or on another overlay, and a queued gesture stays queued.
        if (viewModel.isUnlocked() == false || overlayState != HomePageState) return
        val request = l.g0_2(7)
        // Waits one frame so this frame's changes to the state are applied first.
        coroutineContext.monotonicFrameClock.withFrameNanos(request)
        val g = gesture.value
        // Clearing the gesture consumes it, so the next run does not apply it twice.
        gesture.value = null
        if (g != null) {
            hitApp.value = g
            // A queued id counts as a programmatic selection, not a user one.
            userSelected.value = false
        }
        var targetByApp = items.indexOfFirst {
            it.packageName == hitApp.value
        }
        if (userSelected.value && hitApp.value != null) {
            // requestFocus can throw when the requester is not attached; focus is then skipped.
            runCatching {
                sync.requestFocus()
            }
        } else {
            if (targetByApp < 0) {
                // No match: iconCycle if a gesture was just consumed, otherwise fadeOutAnimation.
                targetByApp = if (g != null) iconCycle.value else fadeOutAnimation.value
            }
            preloadIcon(items, indexMap, targetByApp)
        }
    }
}
