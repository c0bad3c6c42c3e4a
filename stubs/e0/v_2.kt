// Stands for androidx.compose.ui.input.pointer.PointerInputScope under its short name (also input.NodeHandle): the
// scope a pointer handler runs in. of() holds the served one (by delegation), so gesture detectors run on it as is.
package e0

import androidx.compose.ui.input.pointer.PointerInputScope

interface v_2 : PointerInputScope, input.NodeHandle {
    class Of(@JvmField val real: PointerInputScope) : v_2, PointerInputScope by real

    companion object {
        @JvmStatic
        fun of(scope: PointerInputScope): v_2 = scope as? v_2 ?: Of(scope)
    }
}
