// Forwards to kotlinx.coroutines.runBlocking (called from Java without a checked InterruptedException, as compiled Kotlin is).
package app.concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object Coroutines {
    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}
