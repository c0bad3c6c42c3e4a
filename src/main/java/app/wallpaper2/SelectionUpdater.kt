/*
 * Switches the backdrop held in state, with an optional cross-fade driven by an Animatable.
 * selectKey stores the target together with a key, and first waits for the fade alpha to settle
 * when the key is unchanged. animateSelection stores the target alone and either snaps to it or
 * runs a 450 ms fade from 0 to 1. During the fade, selection holds the outgoing backdrop and is
 * cleared afterwards.
 */
package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.canvas.BackdropInfo
import app.motion.FadeEasing
import kotlinx.coroutines.flow.first

class SelectionUpdater(
    private val target: BackdropInfo,
    private val state: MutableState<Any?>,
    private val onSelect: () -> Unit,
    private val threshold: Float,
    private val onCancel: () -> Unit,
    private val onMove: () -> Unit,
    private val onDone: () -> Unit,
    private val selection: MutableState<BackdropInfo?>,
    private val animatable: Animatable<Float, *>
) {
    suspend fun selectKey(key: String) {
        // state may hold a Pair or, after animateSelection, a plain backdrop. When the key matches
        // the current one, wait until the fade alpha drops below 0.05 first.
        if (key == (state.value as? Pair<*, *>)?.second) {
            snapshotFlow {
                computeFadeAlpha(onSelect, threshold, onCancel, onMove, onDone)
            }.first { it < 0.05f }
        }
        state.value = Pair(target, key)
    }

    private fun currentBackdrop(): BackdropInfo? = when (val v = state.value) {
        is Pair<*, *> -> v.first as BackdropInfo?
        else -> v as BackdropInfo?
    }

    suspend fun animateSelection() {

        // This is an identity check, so an equal but distinct backdrop object still animates.
        if (target === currentBackdrop()) return

        val next = target

        val fadeAlpha = computeFadeAlpha(
            onSelect, threshold, onCancel, onMove, onDone
        )

        if (fadeAlpha < 0.05f) {
            state.value = next
            selection.value = null
            animatable.snapTo(1f)
        } else {
            val prev = currentBackdrop()
            // The old backdrop is kept only when the running fade is past halfway; otherwise the
            // earlier outgoing backdrop stays.
            selection.value = prev.takeIf { animatable.value > 0.5f } ?: selection.value
            state.value = next

            // Restarting at 0 before animateTo makes every change run the full fade.
            animatable.snapTo(0f)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(450, easing = FadeEasing)
            )
            selection.value = null
        }
    }
}
