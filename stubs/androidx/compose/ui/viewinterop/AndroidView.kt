// Stands for Compose for Android's AndroidView, which the desktop lacks: the view is made once from LocalContext,
// `update` runs after it is made and again when a state it read changes, `onRelease` when it leaves the composition.
// The desktop scene has no Android view tree, so the view is measured and laid out at the composable's constraints
// and drawn into the composition through a bitmap (a SurfaceView's own surface shows nothing there).
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onRelease: (T) -> Unit = NoOpUpdate,
    update: (T) -> Unit = NoOpUpdate
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    val currentUpdate by rememberUpdatedState(update)
    val currentRelease by rememberUpdatedState(onRelease)
    // Bumped when the view asks to be drawn again, so the draw below runs again.
    val drawn = remember { mutableIntStateOf(0) }
    val observer = remember { SnapshotStateObserver { it() } }
    val runUpdate: (T) -> Unit = remember {
        { v -> observer.observeReads(v, { runUpdateAgain(observer, it, currentUpdate, drawn) }) { currentUpdate(v) } }
    }
    SideEffect {
        runUpdate(view)
    }
    DisposableEffect(view) {
        observer.start()
        onDispose {
            observer.stop()
            observer.clear()
            currentRelease(view)
        }
    }
    val bitmap = remember { arrayOfNulls<Bitmap>(1) }
    Layout(
        modifier = modifier.drawBehind {
            drawn.intValue
            val width = view.width
            val height = view.height
            if (width > 0 && height > 0) {
                var frame = bitmap[0]
                if (frame == null || frame.width != width || frame.height != height) {
                    frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap[0] = frame
                }
                frame!!.eraseColor(0)
                view.draw(Canvas(frame))
                drawIntoCanvas { it.drawImage(frame.asImageBitmap(), androidx.compose.ui.geometry.Offset.Zero, androidx.compose.ui.graphics.Paint()) }
            }
        }
    ) { _, constraints ->
        view.measure(spec(constraints.minWidth, constraints.maxWidth), spec(constraints.minHeight, constraints.maxHeight))
        val width = view.measuredWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = view.measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        view.layout(0, 0, width, height)
        layout(width, height) {}
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : View> runUpdateAgain(
    observer: SnapshotStateObserver,
    view: Any,
    update: (T) -> Unit,
    drawn: androidx.compose.runtime.MutableIntState
) {
    val v = view as T
    observer.observeReads(v, { runUpdateAgain(observer, it, update, drawn) }) { update(v) }
    drawn.intValue++
}

private fun spec(min: Int, max: Int): Int = when {
    min == max -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
    max != Constraints.Infinity -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
    else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
}
