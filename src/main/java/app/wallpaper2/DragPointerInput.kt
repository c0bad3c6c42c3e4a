/*
 * Runs a pointer-input routine built from the given actions. If that routine is cancelled, it
 * calls back through dragNode and only then decides whether to pass the cancellation on.
 */
package app.wallpaper2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException

suspend fun CoroutineScope.dragPointerInput(
    pointerScope: e0.v_2,
    dragNode: o.B_2,
    tracker: C0.c_2,
    slopConfig: G2.b_2,
    startAction: o.w_2,
    endAction: o.w_2,
    dragAction: O2.e0_2
) {
    try {
        val overSlop = m3.q_2()
        o.f0_2.d(
            pointerScope,
            o.s_2(endAction, overSlop, dragNode.x, tracker, dragAction, startAction, slopConfig, null)
        )
    } catch (e: CancellationException) {
        // Tell the listener the gesture ended before giving up the cancellation.
        dragNode.B?.t(o.m_2.a)
        // While the scope is still active, the cancellation is swallowed and the function returns
        // normally.
        if (!isActive) {
            throw e
        }
    }
}
