/*
 * When enabled, passes the pointer scope to o.z0_2.d with three handlers. The first is a
 * MultiStepLambda that clears the pressed flag, calls R.t_2.b on the focus requester, plays the
 * select sound and invokes the current click callback with the held value. The second is a
 * PressTask over the pressed flag, and the third a UiActionLambda carrying the long-click state.
 * When disabled it listens to nothing and returns unit at once.
 */
package app.wallpaper2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.installer.UiActionLambda;
import app.task.PressTask;

public final class ConditionalPointerHandler implements PointerInputEventHandler {

    public final boolean enabled;

    public final StateHolder stateHolder;

    public final A.l0_2 pressed;

    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public final A.l0_2 onClickState;

    public final A.l0_2 onLongClickState;

    public ConditionalPointerHandler(boolean enabled, StateHolder stateHolder, A.l0_2 pressed, androidx.compose.ui.focus.FocusRequester focusRequester, A.l0_2 onClickState, A.l0_2 onLongClickState) {
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.pressed = pressed;
        this.focusRequester = focusRequester;
        this.onClickState = onClickState;
        this.onLongClickState = onLongClickState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) { e0.v_2 pointerScope = e0.v_2.of(scope);
        if (this.enabled) {
            Object result = o.z0_2.d(pointerScope, new MultiStepLambda(pointerScope, this.stateHolder, this.pressed, this.focusRequester, this.onClickState), new PressTask(this.pressed, null, 1), new UiActionLambda(pointerScope, this.stateHolder, this.focusRequester, this.onLongClickState), continuation, 1);
            // A suspension marker has to be handed back unchanged so the coroutine can resume
            // later.
            if (result == c3.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return W2.o_2.a;
    }
}
