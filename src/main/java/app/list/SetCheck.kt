// compile-only: named by SuspendTask.kt kind 1, which no file builds; no caller shows what it does (the check of a set
// that kind runs on IO, its result a Boolean).
package app.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class SetCheck(set: HashSet<*>, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw IllegalStateException("SuspendTask kind 1")
}
