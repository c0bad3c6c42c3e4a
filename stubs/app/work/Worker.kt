// Stands for a suspend block as SuspendTask's last kind runs it: run(continuation) = invoke.
package app.work

import kotlin.coroutines.Continuation

interface Worker : Function1<Continuation<Any?>, Any?> {
    fun run(continuation: Continuation<Any?>): Any? = invoke(continuation)
}
