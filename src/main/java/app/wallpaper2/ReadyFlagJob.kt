/*
 * Raises the ready flag only when unlocked, after the launcher has settled, then lowers it three
 * frames later. It also sets SurfaceRenderer.initialized, so later calls return at once while that
 * stays set.
 */
package app.wallpaper2

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.home.HomePageState
import app.home.LauncherViewModel
import kotlinx.coroutines.delay

suspend fun readyFlagJob(
    filmState: LauncherViewModel,
    readyFlag: MutableState<Boolean>,
) {
    if (!filmState.isUnlocked() || SurfaceRenderer.initialized) return
    delay(3000L)
    while (true) {
        // changeCounter is read as an uptime timestamp in ms. Settled means more than 3 s since
        // the last change, the home page showing, no reload and isDirty true, checked every 3 s.
        val idle = SystemClock.uptimeMillis() - filmState.changeCounter.longValue > 3000L
        val sheetClosed = filmState.getOverlay() == HomePageState
        val seeded = !filmState.isReloading()
        val rendered = filmState.isDirty()
        if (idle && sheetClosed && seeded && rendered) break
        delay(3000L)
    }
    SurfaceRenderer.initialized = true
    readyFlag.value = true
    // Keep the flag raised for three frames.
    repeat(3) { withFrameNanos { } }
    readyFlag.value = false
}
