package app.task;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * R8 lambda group of press handlers (the tap detector's onPress: press scope, offset); kind 1 (a
 * tile's pointer handler): the tile shows pressed until the finger lifts or the press is cancelled.
 */
public final class PressTask extends d3.i_2 implements l3.f_2.ByInvoke {
    public final MutableState pressed;
    public final int kind;
    private Object scope;
    private int label;

    public PressTask(MutableState pressed, Continuation continuation, int kind) {
        super(3, continuation);
        this.pressed = pressed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pressScope, Object offset, Object continuation) {
        PressTask task = new PressTask(pressed, (Continuation) continuation, kind);
        task.scope = pressScope;
        return task.o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        PressTask task = new PressTask(pressed, continuation, kind);
        task.scope = value;
        return task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object o(Object result) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                pressed.setValue(Boolean.TRUE);
                label = 1;
                if (((PressGestureScope) scope).tryAwaitRelease(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                // fall through: the press already ended
            case 1:
                ResultKt.throwOnFailure(result);
                pressed.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
