// Not a library name: the Kotlin-only calls (value classes, composables, suspend lambdas) behind the Java forwarders
// in l, k and o.

package l

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.gestures.draggable
import r.out
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset

object Anim {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun intOffsetState(target: Long, spec: AnimationSpec<*>): State<IntOffset> =
        animateIntOffsetAsState(IntOffset((target shr 32).toInt(), target.toInt()), spec as AnimationSpec<IntOffset>)

    /** animateColorAsState(target, spec, label): its first three parameters, so the caller's changed bits fit; the
     *  value read as the files' boxed colour, T.u_2. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun colorState(target: Long, spec: AnimationSpec<*>, label: String): State<T.u_2> =
        r.MappedState(animateColorAsState(Color(target.toULong()), spec as AnimationSpec<Color>, label)) { color ->
            T.u_2(color.value.toLong())
        }

    @JvmStatic
    @Composable
    fun splineDecay(): t_2 {
        val decay = androidx.compose.animation.rememberSplineBasedDecay<Float>()
        return androidx.compose.runtime.remember(decay) { t_2(decay) }
    }

    @JvmStatic
    @Composable
    fun draggableState(onDelta: Function1<Any?, Any?>): o.i_2 {
        val state = androidx.compose.foundation.gestures.rememberDraggableState { delta -> onDelta.invoke(delta) }
        return androidx.compose.runtime.remember(state) { o.i_2(state) }
    }

    /** draggable(state, Orientation.Vertical, enabled, onDragStopped = a suspend (scope, velocity) lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun draggable(
        modifier: androidx.compose.ui.Modifier,
        state: o.i_2,
        enabled: Boolean,
        onDragStopped: Function3<Any?, Any?, Any?, Any?>,
    ): M.m_2 = with(androidx.compose.foundation.gestures.Orientation.Vertical) {
        modifier.draggable(
            state.real,
            this,
            enabled = enabled,
            onDragStopped = onDragStopped as suspend kotlinx.coroutines.CoroutineScope.(Float) -> Unit,
        )
    }.out()

    /** tryReceive on a channel: its next element, or null when none waits. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tryReceive(channel: Any?): Any? =
        (channel as kotlinx.coroutines.channels.ReceiveChannel<Any?>).tryReceive().getOrNull()
}
