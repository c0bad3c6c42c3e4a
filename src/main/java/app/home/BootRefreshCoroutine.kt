/*
 * Sleeps until each future elapsed-realtime deadline in RetryDelays, reloads the launcher tiles on
 * the IO dispatcher, and swaps them into the view model when the loaded package names differ from
 * those shown. Deadlines already passed are skipped without a reload.
 */
package app.home

import android.os.SystemClock
import app.installer.LauncherTilesLoader
import app.diagnostics.DiagLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BootRefreshCoroutine(private val viewModel: LauncherViewModel) {

    suspend fun run() {
        (RetryDelays.delays as List<Long>).forEach { at ->
            val wait = at - SystemClock.elapsedRealtime()
            // With at = 20000 and the clock at 15000, this sleeps 5000 ms before reloading.
            if (wait > 0) {
                kotlinx.coroutines.delay(wait)
                val app = viewModel.getAppContext()
                val loaded = withContext(Dispatchers.IO) { LauncherTilesLoader(app, null).load() }
                val loadedSet = loaded.map { it.packageName }.toSet()
                val shownSet = viewModel.installedItems.map { it.packageName }.toSet()
                // Set comparison ignores order and duplicate names, so a reordered list triggers
                // no rebuild.
                if (loadedSet != shownSet) {
                    DiagLog.logLine("${loaded.size - viewModel.installedItems.size} more apps a while into the boot")
                    viewModel.installedItems = loaded
                    viewModel.rebuildLayout()
                }
            }
        }
    }
}
