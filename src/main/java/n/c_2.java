// R8 lambda group of suspend blocks; kind 0 (SettingsActionHandler kind 25, a clickable losing focus): the press
// still held by the key is cancelled on the node's interaction source.
package n;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class c_2 extends d3.i_2 implements l3.e_2 {
    public final Object node;
    public final Object press;
    public final int kind;
    private int label;

    public c_2(Object node, Object press, Continuation continuation, int kind) {
        super(2, continuation);
        this.node = node;
        this.press = press;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((c_2) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new c_2(node, press, continuation, kind);
    }

    @Override
    public Object o(Object result) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                MutableInteractionSource source = (MutableInteractionSource) ((n.t_2) node).x;
                if (source == null) {
                    return kotlin.Unit.INSTANCE;
                }
                label = 1;
                Object done = source.emit(new PressInteraction.Cancel((PressInteraction.Press) press), this);
                if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
