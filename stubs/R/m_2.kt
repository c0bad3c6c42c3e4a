// Stands for the ui's FocusOwnerImpl (the focus manager behind LocalFocusManager) under its short name, with the members
// the files' inlined moveFocus reads: e = focusSearch, b = clearFocus before a wrap-around search, h = the focused
// target, a = the owner view. On desktop the served FocusManager's moveFocus does the search, the focus request and the
// wrap-around together: e runs it (onFound is not needed) and, when focus moved, h becomes a new target; b then has
// nothing left to do.
package R

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class m_2(real: FocusManager) : j_2(real) {
    @JvmField val a: l0.u_2 = l0.u_2()

    @JvmField var h: x_2 = x_2()

    fun e(focusDirection: Int, focusedRect: S.c_2?, onFound: Any?): Boolean? {
        val moved = real.moveFocus(direction(focusDirection))
        if (moved) {
            h = x_2()
        }
        return moved
    }

    fun b(focusDirection: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean = false

    private fun direction(value: Int): FocusDirection = when (value) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
}
