package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * R8 lambda group of suspend effects, one case per kind: 4 (TileKt, once per tile) a tile that comes
 * in with an enter index fades in after the tiles before it, 40 ms apart; 13 (ScreenComposablesKt's
 * album list, once) focus goes to the list's first item.
 */
public final class SuspendAction extends d3.i_2 implements l3.e_2, app.functions.Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public SuspendAction(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public SuspendAction(Object first, Continuation continuation, int kind) {
        this(first, null, continuation, kind);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((SuspendAction) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new SuspendAction(first, second, continuation, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object o(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 4: {
                Animatable<Object, ?> alpha = ((l.c_2) first).real;
                Integer enterIndex = (Integer) second;
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        if (enterIndex == null || ((Number) alpha.getValue()).floatValue() >= 1.0f) {
                            return kotlin.Unit.INSTANCE;
                        }
                        label = 1;
                        if (kotlinx.coroutines.DelayKt.delay(40L * enterIndex, this) == suspended) {
                            return suspended;
                        }
                        // fall through: the delay did not suspend
                    case 1:
                        ResultKt.throwOnFailure(result);
                        label = 2;
                        if (alpha.animateTo((Object) 1.0f, (androidx.compose.animation.core.AnimationSpec) AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing()),
                                alpha.getVelocity(), null, (Continuation) this) == suspended) {
                            return suspended;
                        }
                        return kotlin.Unit.INSTANCE;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        return kotlin.Unit.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            case 13:
                ResultKt.throwOnFailure(result);
                try {
                    R.t_2.b((androidx.compose.ui.focus.FocusRequester) first);
                } catch (IllegalStateException notPlaced) {
                    // The list has no focusable item yet: focus stays where it is.
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 21 is SuspendTask.kt's, which comes with the film rows.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
