package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.canvas.BackdropInfo
import app.media.ItemInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads a preview for a selected item, publishes it to [onReady] and runs the
 * fade sequence.
 *
 * @param token Selected item; null clears a preview that is still shown.
 */
class PreviewLoadJob(
    private val token: ItemInfo?,
    private val colorOne: Animatable<Float, AnimationVector1D>,
    private val onReady: MutableState<BackdropInfo?>,
    private val visibleOverride: Boolean,
    private val ready: Animatable<Float, AnimationVector1D>,
    private val scope: SessionHolder?,
) : l3.e_2 {
    /** The shelf's form (AppShelfKt, keyed on the next item): the animations as the files hold them, no completion. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        token: ItemInfo?, colorOne: l.c_2, onReady: A.l0_2, visibleOverride: Boolean, ready: l.c_2,
        scope: SessionHolder?, completion: Continuation<*>?,
    ) : this(
        token, colorOne.real as Animatable<Float, AnimationVector1D>, onReady as MutableState<BackdropInfo?>,
        visibleOverride, ready.real as Animatable<Float, AnimationVector1D>, scope,
    )

    /** Run as the shelf's LaunchedEffect block. */
    @Suppress("UNCHECKED_CAST")
    override fun g(p0: Any?, p1: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    suspend fun run() {
        // With no item, the fade-out runs only if a preview is shown, and the state is cleared
        // after it completes.
        if (token == null) {
            if (onReady.value != null) {
                coroutineScope(
                    A.O0_2(
                        ready,
                        colorOne,
                        null,
                        4,
                    ),
                )
                onReady.value = null
            }
            return
        }
        // Reset before loading so a failed load leaves colorOne at 0.
        colorOne.snapTo(0f)
        val result = withContext(
            w3.J_2.a,
            PageLoader(token, null, 0),
        ) as BackdropInfo?
        if (result == null) return
        onReady.value = result
        // The order is intended: ready is the fade-in and colorOne the fade-out.
        val chain = FadeSequenceJob(visibleOverride, ready, colorOne, scope!!)
        coroutineScope { chain.run(this) }
    }
}
