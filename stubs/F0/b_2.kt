// Forwards to androidx.compose.ui.unit.ConstraintsKt: b = Constraints(minWidth, minHeight) with defaults
// (mask bits 1 and 4 clear the given minimums; maxWidth and maxHeight stay unbounded), as a packed long.
package F0

import androidx.compose.ui.unit.Constraints

object b_2 {
    @JvmStatic
    fun b(minWidth: Int, minHeight: Int, mask: Int): Long = a_2.packed(
        Constraints(
            minWidth = if (mask and 1 != 0) 0 else minWidth,
            minHeight = if (mask and 4 != 0) 0 else minHeight,
        )
    )
}
