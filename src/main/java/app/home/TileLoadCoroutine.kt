/*
 * Renders tile faces in two passes on the Default dispatcher. The tiles are rendered first with
 * the flag false and the time is logged. After a one-second delay, the faces list is rendered with
 * the flag true.
 */
package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TileLoadCoroutine(
    private val viewModel: LauncherViewModel,
    private val tiles: ArrayList<app.installer.AppEntry>,
    private val faces: List<app.installer.AppEntry>,
) {
    /**
     * This is reset at each run and only measures the first pass.
     */
    private var startTime = 0L

    suspend fun run() {
        startTime = android.os.SystemClock.uptimeMillis()
        val tileRes = viewModel.getAppContext().resources
        val tileMetrics = tileRes.displayMetrics
        withContext(Dispatchers.Default) {
            app.installer.TileLoader.renderFaces(tiles, tileMetrics, false)
        }
        app.diagnostics.DiagLog.logLine(
            "tile faces in " +
                (android.os.SystemClock.uptimeMillis() - startTime) +
                " ms",
        )
        // The delay is cancellable, so cancelling the scope here skips the second pass.
        delay(1000)
        val appFaces: List<app.installer.AppEntry> = faces
        // Resources are fetched again after the delay, so the second pass uses the display metrics
        // current at that time.
        val facesRes = viewModel.getAppContext().resources
        val facesMetrics = facesRes.displayMetrics
        withContext(Dispatchers.Default) {
            app.installer.TileLoader.renderFaces(appFaces, facesMetrics, true)
        }
    }
}
