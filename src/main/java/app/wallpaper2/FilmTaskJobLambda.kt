package app.wallpaper2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A fade FadeSequenceJob launches: filmTaskJob with its kind on the animatable. The continuation slot is the compiled
 * lambda's and stays unused.
 */
class FilmTaskJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        filmTaskJob(kind, animatable)
    }
}
