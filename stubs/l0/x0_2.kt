// Stands for what Compose for Android's window recomposer keeps to follow the system's animator duration scale (the
// desktop has none): h = the recomposer's MotionDurationScale, whose i(factor) sets its scale factor. Unsure: only
// CollectorAdapter.kt's kind 3 reads it, and no file builds that kind.
package l0

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale

class x0_2(@JvmField val h: Scale) {
    class Scale : MotionDurationScale {
        override var scaleFactor by mutableFloatStateOf(1f)

        fun i(factor: Float) {
            scaleFactor = factor
        }
    }
}
