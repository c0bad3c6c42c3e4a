/*
 * Runs one of three suspending jobs on a shared state, chosen by kind: wait until the state
 * becomes false, switch it to the network phase after 45 seconds, or capture a small frame from
 * the SurfaceView it holds.
 */
package app.wallpaper2

import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.diagnostics.DiagLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class PreviewFrameLoader(
    private val kind: Int,
    private val state: MutableState<Any?>
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            snapshotFlow { state.value }
                .first { it == false }
        }

        1 -> {
            delay(45_000)
            DiagLog.logLine("retrying aerial network over local films")
            state.value = Phase.Network
        }

        else -> (state.value as SurfaceView?)?.let { captureSmallFrame(it) }
    }
}
