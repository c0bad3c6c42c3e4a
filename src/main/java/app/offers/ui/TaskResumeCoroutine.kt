package app.offers.ui

import app.main.ComposeHelper
import app.update.AppUpdater
import app.update.UpdateRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class TaskResumeCoroutine internal constructor(private val waitForReady: Boolean, private val task: androidx.compose.ui.focus.FocusRequester?, completion: kotlin.coroutines.Continuation<*>?, private val caseId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Variants 5 and 6 also start an update refresh
        if (caseId == 5 || caseId == 6) {
            // The refresh is skipped, not deferred, while AppUpdater is uninitialized or checked lately.
            AppUpdater.checkForUpdates()
        }
        // Without waitForReady the task is never requested.
        if (!waitForReady) return
        // Wait for the next frame before calling the task
        ComposeHelper.frameClock(coroutineContext).withFrameNanos { }
        // Any exception from request is swallowed here.
        runCatching { task?.requestFocus() }
    }
}
