// Forwards to kotlinx.coroutines.BuildersKt: q = launch with its defaults (flags bit 1: no context given, bit 2: default
// start). The block gets its scope, and the caller its job, under the files' names (w3.z_2, w3.c0_2).
@file:JvmName("B_2")

package w3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun q(scope: CoroutineScope, context: CoroutineContext?, block: Any, flags: Int): c0_2 {
    val body = block as suspend (Any?) -> Unit
    return c0_2.of(scope.launch(if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context) {
        body(z_2.of(this))
    })
}
