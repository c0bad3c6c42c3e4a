// compile-only: named by TileExportTask.kt kind 9, which no file builds; no caller shows what it does (the block that
// kind runs on Main.immediate with a Lifecycle, its scope and a SettingsController).
package app.main

import androidx.lifecycle.Lifecycle
import app.settings.SettingsController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class LifecycleTask(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    controller: SettingsController,
    completion: Continuation<Any?>?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw IllegalStateException("TileExportTask kind 9")
}
