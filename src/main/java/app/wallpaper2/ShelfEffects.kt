@file:JvmName("ShelfEffects")

package app.wallpaper2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.canvas.BackdropLoader
import kotlinx.coroutines.delay

// Suspending bodies of shelf effects written in the files' Java (ShelfEffect, TileListEffect, NoticeContent) and
// filmTaskJob's endless swing: the effect hands its
// values and the continuation it is given to one of these.

/**
 * ShelfEffect (settings): the shelf as it stood when settings opened (the graphics layer it is recorded into, the
 * served GraphicsLayer), kept as a picture under the veil; cleared when settings close.
 */
suspend fun snapshotShelf(isSettings: Boolean, layer: Any?, snapshot: MutableState<Any?>) {
    val recorded = layer as? GraphicsLayer
    snapshot.value = if (isSettings && recorded != null) T.h_2(BackdropLoader.toBitmap(recorded.toImageBitmap())) else null
}

/** TileListEffect: runs [block] on the next frame, once the new tiles are placed. */
suspend fun afterFrame(block: () -> Any?) {
    withFrameNanos { }
    block()
}

/** NoticeContent: the notice goes after six seconds on screen ([onFinished] holds the latest callback). */
suspend fun noticeTimeout(onFinished: State<Any?>) {
    delay(6000)
    (onFinished.value as? Function0<*>)?.invoke()
}

/** filmTaskJob's kind 3: the film's fade value swings between its ends for as long as the film plays. */
suspend fun animateForever(value: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) {
    value.animateTo(
        1f,
        androidx.compose.animation.core.infiniteRepeatable(
            androidx.compose.animation.core.tween(1800, easing = androidx.compose.animation.core.LinearEasing),
            androidx.compose.animation.core.RepeatMode.Reverse
        )
    )
}
