// compile-only: named by TileExportTask.kt kind 6, which no file builds; no caller shows what it does (the block that
// kind runs on IO with its TileRenderJob).
package app.export

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class BackgroundTask(job: Any?, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw IllegalStateException("TileExportTask kind 6")
}
