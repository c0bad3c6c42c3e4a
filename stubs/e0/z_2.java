// Forwards to the ui's pointerInput under its short name: a = Modifier.pointerInput(key, handler).
package e0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

public final class z_2 {
    private z_2() {
    }

    public static M.m_2 a(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return M.m_2.of(SuspendingPointerInputFilterKt.pointerInput(M.m_2.real(modifier), key, handler));
    }
}
