// Forwards to foundation.gestures' DraggableKt: b = rememberDraggableState(onDelta), a = draggable(state, vertical,
// enabled, onDragStopped) (onDragStopped a suspend lambda (scope, velocity)).
package o;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class D_2 {
    private D_2() {
    }

    public static i_2 b(Function1<Object, Object> onDelta, androidx.compose.runtime.Composer composer) {
        return l.Anim.draggableState(onDelta, composer, 0);
    }

    public static M.m_2 a(Modifier modifier, i_2 state, boolean enabled,
            Function3<Object, Object, Object, Object> onDragStopped) {
        return l.Anim.draggable(modifier, state, enabled, onDragStopped);
    }
}
