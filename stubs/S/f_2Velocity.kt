// The Kotlin-only call behind S.f_2.e: VelocityTracker.addPointerInputChange(change, offset) (the offset is a value class).
@file:JvmName("f_2Velocity")

package S

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

fun addChange(tracker: VelocityTracker, change: e0.s_2, offset: Long) {
    tracker.addPointerInputChange(change.real, Offset(offset))
}
