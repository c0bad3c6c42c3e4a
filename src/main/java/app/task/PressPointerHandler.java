/*
 * Pointer-input handler that, when enabled, passes z0_2.d the scope, a PressSuspendTask over the
 * GlassPressState, a K0_2 built from the scope, focus requester and pressFlow, the continuation
 * and 3. It returns the suspension marker unchanged and Unit otherwise.
 */
package app.task;

import A.K0_2;
import A.l0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import W2.Unit;

import kotlin.coroutines.Continuation;

import c3.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

import o.z0_2;

public final class PressPointerHandler implements PointerInputEventHandler {
    public final l0_2 pressFlow;
    public final GlassPressState pressState;
    public final androidx.compose.ui.focus.FocusRequester interactionSource;
    public final boolean enabled;

    public PressPointerHandler(boolean enabled, GlassPressState pressState, androidx.compose.ui.focus.FocusRequester interactionSource, l0_2 pressFlow) {
        this.enabled = enabled;
        this.pressState = pressState;
        this.interactionSource = interactionSource;
        this.pressFlow = pressFlow;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // When disabled, nothing is installed and Unit returns at once, so this handler leaves
        // pressState untouched.
        if (this.enabled) {
            Object result = z0_2.d(scope, null, new PressSuspendTask(this.pressState, null, 0), new K0_2(scope, this.interactionSource, this.pressFlow), continuation, 3);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
