/*
 * Waits for startup, then scans the push folder up to three times until it returns items, and
 * stores them on the view model. When items exist and the "push_folder_hidden" preference is off,
 * it downloads a missing icon for each item through BackgroundTask kind 0. It rebuilds the layout
 * after each change.
 */
package app.home

import app.diagnostics.DiagLog
import app.installer.AppIcon
import app.installer.AppItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FolderScanner(private val owner: LauncherViewModel) {
    suspend fun run() {
        // Every scan attempt starts only after this 8 second delay, so the first try comes about 8
        // s in and the third about 40 s in.
        delay(8_000)
        // Retries the push folder scan with growing delays until it yields items.
        val waits = longArrayOf(0, 12_000, 20_000)
        var fromFolder: List<AppItem> = emptyList()
        for (i in waits.indices) {
            if (waits[i] > 0) delay(waits[i])
            fromFolder = withContext(Dispatchers.IO, PushAppsLoader(owner, null, 0) as suspend CoroutineScope.() -> List<AppItem>)
            DiagLog.logLine("push folder try ${i + 1}/${waits.size}: ${fromFolder.size} items")
            if (fromFolder.isNotEmpty()) break
        }
        owner.extraPackages = fromFolder
        if (fromFolder.isEmpty()) {
            owner.rebuildLayout()
            return
        }
        // Despite its name, this holds the flag that hides the push folder. When it is true, icons
        // are not fetched.
        val apps = owner.getAppContext().getSharedPreferences("install_config", android.content.Context.MODE_PRIVATE)
            .getBoolean("push_folder_hidden", false)
        if (apps) {
            owner.rebuildLayout()
            return
        }
        owner.rebuildLayout()
        for (a in fromFolder) {
            // Items that already have an override keyed by pushKey are skipped. Each icon that is
            // fetched triggers its own layout rebuild.
            if (!owner.iconOverrides.containsKey(a.pushKey())) {
                (withContext(Dispatchers.IO) { BackgroundTask(0, a).run() } as AppIcon?)?.let { icon ->
                    owner.iconOverrides[a.pushKey()] = icon
                    owner.rebuildLayout()
                }
            }
        }
        owner.rebuildLayout()
    }
}
