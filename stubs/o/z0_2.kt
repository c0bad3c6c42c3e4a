// Forwards to foundation.gestures' TapGestureDetectorKt: d = detectTapGestures(onLongPress, onPress, onTap) on a
// pointer input scope, with the caller's default mask (bit 2: no long press, 4: the default press, 8: no tap; the
// double tap is always left out), run on the caller's continuation. The offsets reach the files' lambdas boxed as
// S.b_2.
package o

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object z0_2 {
    private fun boxed(offset: Offset): S.b_2 =
        S.b_2((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))

    @JvmStatic
    fun d(
        scope: PointerInputScope,
        onLongPress: Function1<Any?, Any?>?,
        onPress: Function3<Any?, Any?, Any?, Any?>?,
        onTap: Function1<Any?, Any?>?,
        continuation: Continuation<Any?>,
        mask: Int,
    ): Any? {
        val longPress = if (mask and 2 != 0 || onLongPress == null) null else { offset: Offset ->
            onLongPress.invoke(boxed(offset))
            Unit
        }
        val tap = if (mask and 8 != 0 || onTap == null) null else { offset: Offset ->
            onTap.invoke(boxed(offset))
            Unit
        }
        val real = (scope as? e0.v_2.Of)?.real ?: scope
        val block: suspend () -> Unit = {
            if (mask and 4 != 0 || onPress == null) {
                real.detectTapGestures(onLongPress = longPress, onTap = tap)
            } else {
                real.detectTapGestures(onLongPress = longPress, onTap = tap, onPress = { offset ->
                    val pressScope = this
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> onPress.invoke(pressScope, boxed(offset), cont) }
                })
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
