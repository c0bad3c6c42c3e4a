// compile-only: named by TileExportTask.kt kind 4, which no file builds; no caller shows what it does (the block that
// kind launches with an Animatable).
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class AnimationTask(target: Any?, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw IllegalStateException("TileExportTask kind 4")
}
