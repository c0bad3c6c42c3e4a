// Stands for foundation.gestures' DraggableState: the real state (real) rememberDraggableState made.
package o

import androidx.compose.foundation.gestures.DraggableState

class i_2(@JvmField val real: DraggableState) : DraggableState by real {
    override fun equals(other: Any?): Boolean = other is i_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
