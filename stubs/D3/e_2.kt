// Stands for the type of kotlinx.coroutines' Dispatchers.Default and Dispatchers.IO (w3.J_2.a and b) under its short
// name: a CoroutineDispatcher that hands its work to the real one.
package D3

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class e_2(@JvmField val real: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = real.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)

    override fun toString(): String = real.toString()
}
