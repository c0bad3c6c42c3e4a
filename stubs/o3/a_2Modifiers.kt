// The pointer modifiers that the merged classes o3.a_2 and app.aerial2.AerialPanel hand on to: a scrim's tap dismisses
// (dismissOnTap: a tap, not a click, so the scrim takes no focus from the remote), a panel over it keeps its own
// pointer input (taps and swipes inside it stop there).
@file:JvmName("a_2Modifiers")

package o3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun dismissOnTap(modifier: Modifier, onDismiss: () -> Any?): Modifier =
    modifier.pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) }

fun keepPointerInput(modifier: Modifier): Modifier =
    modifier.pointerInput(Unit) {
        awaitEachGesture {
            do {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }
    }
