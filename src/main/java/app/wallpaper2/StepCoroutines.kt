/*
 * advanceStep waits out the current step's duration, then moves to the next step and clears the
 * pending flag. runSequenceIfActive hands CoroutineBridge.runWithCallbacks a reader of source and
 * a writer into target when both conditions hold.
 */
package app.wallpaper2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.advanceStep(
    enabled: Boolean,
    pending: MutableState<Boolean>,
    stepIndex: MutableIntState,
    stepCount: MutableIntState
) {
    if (pending.value && enabled) {
        // Only six advances happen, so durationsMillis needs entries 0 through 5. At index 2, the
        // call waits durationsMillis[2], and the index then becomes 3.
        if (stepIndex.intValue < 6) {
            // Cancellation during the delay leaves every state unchanged.
            delay(durationsMillis[stepIndex.intValue])
            stepIndex.intValue += 1
            pending.value = false
            stepCount.intValue += 1
        }
    }
}

suspend fun <T> CoroutineScope.runSequenceIfActive(
    enabled: Boolean,
    active: MutableState<Boolean>,
    source: MutableState<T>,
    target: MutableState<T>
) {
    if (enabled && active.value) {
        // The two middle callbacks do nothing, and only the last one writes into target.
        CoroutineBridge.runWithCallbacks(
            { source.value },
            { },
            { },
            { value: T -> target.value = value }
        )
    }
}
