/*
 * Runs one of two jobs chosen by n. Kind 0 gathers app art that has not loaded yet and hands it to
 * TileLoadCoroutine along with the screen width and the cell size. Any other kind polls
 * CurrentWeather on the view model's scope every 700 ms for as long as the calling coroutine stays
 * active. b and c are cast to the types each kind expects.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.aerial.settings.AerialSettings
import app.icons.DensityHelper
import app.installer.AppEntry
import app.wallpaper2.TileLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ItemRefresher(
    private val n: Int,
    private val a: Boolean,
    private val b: Any?,
    private val c: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun CoroutineScope.run() {
        when (n) {
            0 -> {
                val items = b as List<AppEntry>
                val missing = items
                    .map { it.art }
                    .filter { !it.loaded }
                val m = c as android.util.DisplayMetrics
                val cellPx = DensityHelper.cellSize(m)
                // coroutineScope returns only after every child coroutine started inside it has
                // finished.
                coroutineScope {
                    TileLoadCoroutine(m.widthPixels, cellPx,
                        AerialSettings.homeColumns.intValue, a, ArrayList(missing))
                }
            }
            else -> {
                val vm = c as LauncherViewModel
                // When a is false, no weather polling starts.
                if (!a) return
                vm.viewModelScope.launch { CurrentWeather(vm).run() }
                while (isActive) {
                    delay(700)
                    // Each run is launched on viewModelScope, not on this loop's scope, so
                    // cancelling the loop stops new runs but not ones already started, and slow
                    // runs can overlap.
                    vm.viewModelScope.launch { CurrentWeather(vm).run() }
                }
            }
        }
    }
}
