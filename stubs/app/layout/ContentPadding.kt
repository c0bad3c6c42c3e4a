// Stands for foundation.layout's PaddingValues (start, top, end, bottom in dp as float) under the name
// ScreenComposablesKt gives it.
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

class ContentPadding private constructor(@JvmField val real: PaddingValues) : PaddingValues by real {
    constructor(start: Float, top: Float, end: Float, bottom: Float) :
        this(PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)))

    override fun equals(other: Any?): Boolean = other is ContentPadding && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
