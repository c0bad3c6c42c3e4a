// Stands for the ui's WindowInfoImpl under its short name, holding the served WindowInfo: a() = containerSize (packed
// IntSize: width in the high 32 bits, height in the low 32), c = isWindowFocused as state.
package l0

import androidx.compose.runtime.State
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.IntSize

class w0_2(private val real: WindowInfo) : T0_2, WindowInfo by real {
    @JvmField
    val c: State<Boolean> = object : State<Boolean> {
        override val value: Boolean
            get() = real.isWindowFocused
    }

    fun a(): Long {
        val size: IntSize = real.containerSize
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean = other is w0_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
