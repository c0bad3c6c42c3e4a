/*
 * Routes each flow emission to one action chosen by the constructor's kind, casting the delegate
 * to the type that action needs. Kinds 0 and 2 pick a call from the value's sign, kind 1 adds the
 * value to an int state, kind 3 passes it on as a float, kind 4 captures it and aborts, and every
 * other kind forwards non-null values to another collector. The file-level suppression lets the
 * code reach the coroutines library's internal abort exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallpaper2

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class CollectorAdapter(
    private val kind: Int,
    private val delegate: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val direction = (value as Number).toInt()
                val client = (delegate as OverlayController).composition
                if (client != null) {
                    // Zero is not negative, so a zero value calls l().
                    if (direction < 0) client.m() else client.l()
                }
            }
            1 -> {
                val delta = (value as Number).toInt()
                val state = delegate as MutableIntState
                state.intValue = state.intValue + delta
            }
            2 -> {
                val direction = (value as Number).toInt()
                val transport = delegate as I1.e_2
                // The same delegate is cast to two types, so it must implement both or the cast
                // throws.
                val clock = delegate as o1.C_2
                if (clock.w().o() != 0) {
                    if (direction < 0) transport.m() else transport.l()
                    if (clock.z() == 1) clock.G()
                }
            }
            3 -> {
                val progress = (value as Number).toFloat()
                val stream = (delegate as l0.x0_2).h
                stream.i(progress)
            }
            4 -> {
                // Keeps the first value and stops the collection
                (delegate as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector, so the caller running the collection can
                // tell its own abort apart from others.
                throw AbortFlowException(this)
            }
            else -> {
                if (value != null) (delegate as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
