/*
 * Loads the launcher's home state in one pass. The home model is built in the background while the
 * installed tiles load on the Default dispatcher. Stage timings are logged, then the model is
 * published and the layout and folders are rebuilt. If any loaded item has a removable source, the
 * tiles are loaded a second time. Finally, installer retry work starts with the package names that
 * were loaded.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HomeLoadCoroutine(
    private val viewModel: LauncherViewModel,
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val ctx = viewModel.getAppContext()
        val t0 = android.os.SystemClock.uptimeMillis()
        // The home model load starts here and is awaited only after the tile load, so the two run
        // at the same time.
        val home = scope.async(Dispatchers.Default) { loadHomeModel(ctx) }
        // progress updates only when no reload is already running
        val progress: (() -> Unit)? =
            if (viewModel.isReloading()) {
                null
            } else {
                { viewModel.rebuildLayout() }
            }
        // The loader gets the progress callback, or null during a reload so intermediate layout
        // rebuilds are skipped.
        val loaded =
            withContext(Dispatchers.Default) {
                app.installer.LauncherTilesLoader(ctx).load(progress)
            }
        viewModel.installedItems = loaded
        // stage timestamps recorded by the loader
        val t1 = app.installer.AppTiles.tileTimestamps[0]
        val t2 = app.installer.AppTiles.tileTimestamps[1]
        val t3 = app.installer.AppTiles.tileTimestamps[2]
        val t4 = android.os.SystemClock.uptimeMillis()
        // Example: t0=100, t1=150, t2=400, t3=700 and t4=720 log "620 ms (wait 50, queries 250,
        // tiles 300, main 20)".
        app.diagnostics.DiagLog.logLine(
            viewModel.installedItems.size.toString() +
                " apps in " +
                (t4 - t0) +
                " ms (wait " + (t1 - t0) + ", queries " + (t2 - t1) +
                ", tiles " + (t3 - t2) + ", main " + (t4 - t3) + ")",
        )
        viewModel.homeModel.value = home.await()
        viewModel.rebuildLayout()
        recomputeFolders(viewModel)
        if (!viewModel.isReloading()) {
            app.diagnostics.DiagLog.logLine(
                "Home loaded: " +
                    viewModel.getTiles().size + " tiles, " +
                    viewModel.getInputs().size + " inputs, " +
                    (android.os.SystemClock.uptimeMillis() - t0) +
                    " ms",
            )
            // The boot refresh is launched only when time since boot, from elapsedRealtime, is
            // still below the first retry delay, and only on a non-reload load.
            if (android.os.SystemClock.elapsedRealtime() < (RetryDelays.delays.first() as Long)) {
                viewModel.viewModelScope.launch {
                    BootRefreshCoroutine(viewModel).run()
                }
            }
        }
        // This is set after the first publish and before any second load of removable items.
        viewModel.resetRequested.value = true
        val removablePending = viewModel.installedItems.count { it.source.removable }
        // A second full load runs without progress, and its result replaces installedItems.
        if (removablePending > 0) {
            val t5 = android.os.SystemClock.uptimeMillis()
            val again =
                withContext(Dispatchers.Default) {
                    app.installer.LauncherTilesLoader(ctx).load(null)
                }
            viewModel.installedItems = again
            viewModel.rebuildLayout()
            recomputeFolders(viewModel)
            app.diagnostics.DiagLog.logLine(
                removablePending.toString() +
                    " more tiles in " +
                    (android.os.SystemClock.uptimeMillis() - t5) +
                    " ms",
            )
        }
        // The set is built after any second load, so it holds the package names from the latest
        // list, with duplicates merged.
        val backstop = HashSet<String>()
        for (e in viewModel.installedItems) {
            backstop.add(e.packageName)
        }
        // The two launches are independent, and neither waits for the other.
        viewModel.viewModelScope.launch {
            app.installer.InstallerRetry.collect(backstop)
        }
        viewModel.viewModelScope.launch {
            app.installer.InstallerRetry.refresh(viewModel)
        }
    }
}
