/*
 * Sets the Compose flag false at once and, when value is true, sets it back to true after ten
 * seconds; if the coroutine is cancelled during the delay, the flag stays false.
 */
package app.wallpaper2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Clears [target]; when [value] is true, sets it again after 10 seconds.
 */
internal class DelayedFlagJob(
    private val value: Boolean,
    private val target: MutableState<Boolean>,
    private val startsVisible: Int,
) {
    suspend fun run() {
        if (startsVisible == 0) {
            target.value = false
            if (value) {
                delay(10000L)
                target.value = true
            }
        } else {
            target.value = false
            if (value == true) {
                delay(10000L)
                target.value = true
            }
        }
    }
}
