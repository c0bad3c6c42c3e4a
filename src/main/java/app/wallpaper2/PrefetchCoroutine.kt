/*
 * Makes an update for versionName available by checking for an already cached copy, or by
 * downloading it and verifying the result. AppUpdater flags drive the update offer. pendingNote
 * and the Downloading state keep a second call from starting another download. A download or
 * verification failure hides the offer.
 */
package app.wallpaper2

import android.util.Log
import android.content.pm.PackageInfo
import app.update.AppUpdater
import app.update.Downloading
import app.update.FileCleanupJob
import app.update.StaleFileCleanupJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prefetchAndVerify(versionName: String, url: String) {
    val cacheFile = AppUpdater.updatePath(AppUpdater.app)
    // A non-null PackageInfo from this job is treated as a ready cached update, and no download
    // happens.
    val existing = withContext(Dispatchers.IO,
        StaleFileCleanupJob(cacheFile, versionName, null, 1) as suspend CoroutineScope.() -> PackageInfo?
    )
    if (existing != null) {
        AppUpdater.setCacheReady(true)
        AppUpdater.markOfferReady()
        return
    }
    // Another call has already claimed this version, so this one leaves all state alone.
    if (AppUpdater.pendingNote == versionName) {
        return
    }
    // A download of any version is already running.
    if (AppUpdater.state is Downloading) {
        return
    }
    // The claim is set before the download starts, so overlapping calls stop at the checks above.
    AppUpdater.pendingNote = versionName
    AppUpdater.setState(Downloading(0f))
    AppUpdater.markOfferReady()
    // If downloadUpdate throws, the finally block still runs and the exception propagates,
    // skipping verification.
    val cached = try { AppUpdater.downloadUpdate(
        AppUpdater.app,
        url,
        cacheFile,
        versionName,
        false,
        { fraction: Float ->
            if (AppUpdater.pendingNote == versionName) {
                // Progress is published only while this call still holds the claim, so a changed
                // pendingNote silences it.
                AppUpdater.setState(Downloading(fraction))
            }
        }
    ) } finally {
        // Progress and the claim are cleared whether the download succeeded, failed or was cancelled.
        AppUpdater.setState(null)
        AppUpdater.pendingNote = null
    }
    if (!cached) {
        Log.w("ExampleUpdates", "prefetch download failed for $versionName")
        // On this path the cache file is not cleaned up.
        AppUpdater.setOfferVisible(false)
    } else {
        val verified = withContext(Dispatchers.IO,
            StaleFileCleanupJob(cacheFile, versionName, null, 2) as suspend CoroutineScope.() -> PackageInfo?
        )
        if (verified != null) {
            AppUpdater.setCacheReady(true)
            AppUpdater.markOfferReady()
        } else {
            // The file size is logged before the file is removed, then the offer is hidden.
            Log.w("ExampleUpdates", "prefetch verify failed after download (${cacheFile.length()} bytes)")
            withContext(Dispatchers.IO,
                FileCleanupJob(cacheFile, null, 0) as suspend CoroutineScope.() -> Boolean
            )
            AppUpdater.setOfferVisible(false)
        }
    }
}
