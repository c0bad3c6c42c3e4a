// Stands for androidx.compose.ui.graphics.Shadow (final; held here as real), built as the files build it:
// (color, blurRadius, mask), mask bit 2 leaving the offset at Offset.Zero as Shadow's default does (bits 1 and 4 the
// colour and the blur).
package T

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

class P_2(color: Long, blurRadius: Float, mask: Int) {
    @JvmField
    val real: Shadow = Shadow(
        color = if (mask and 1 != 0) Color(0xFF000000) else Color(color.toULong()),
        offset = Offset.Zero,
        blurRadius = if (mask and 4 != 0) 0f else blurRadius,
    )
}
