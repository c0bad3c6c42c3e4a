package app.home

import app.update.AppUpdater
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8 lambda group of main-thread blocks, one case per kind: 3 (SuspendTask's update cleanup, once the downloaded file
 * and its "ready_ver" key are gone) the update cache counts as not ready.
 */
class HomeLambda(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> AppUpdater.setCacheReady(false)
        else -> throw IllegalStateException("kind $kind")
    }
}
