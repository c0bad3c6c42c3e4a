package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.home.FlagCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches both fades, waits on the flow derived from [scope], then cancels the
 * pre-fade and resets both animations to 0.
 *
 * @param startsVisible When true, [fadeOut] is not launched.
 */
internal class FadeSequenceJob(
    private val startsVisible: Boolean,
    private val fadeIn: Animatable<Float, AnimationVector1D>,
    private val fadeOut: Animatable<Float, AnimationVector1D>,
    private val scope: SessionHolder,
) {
    /**
     * Awaits only the collection below; the two launched fades run on in coroutineScope, so the
     * caller's scope decides when they finish.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        // The pre-fade only runs when the content was not visible on entry.
        val preFade: Job? = if (startsVisible) {
            null
        } else {
            coroutineScope.launch(
                block = FilmTaskJob(
                    fadeOut,
                    null,
                    3,
                ),
            )
        }
        coroutineScope.launch(
            block = FilmTaskJob(
                fadeIn,
                null,
                2,
            ),
        )

        // Teardown waits until this flow's collection returns.
        val flow = snapshotFlow(A.J0_2(10, scope))
        val collector = FlagCollector(
            2,
            null,
            4,
        )
        z3.v_2.g(flow, collector)

        // Tear down: cancel pre-fade if still active, then reset both fades.
        preFade?.cancel()
        // snapTo stops any animation still running on each Animatable, so both fades are at 0 when
        // run returns.
        fadeIn.snapTo(0f)
        fadeOut.snapTo(0f)
    }
}
