package app.task;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.MutableState;

import android.view.ViewConfiguration;

import app.aerial2.AerialPanel;
import app.wallpaper2.StateHolder;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * R8 lambda group of suspend effects. Kind 0 (GlassUtils.rememberGlassParams, keyed on the
 * backdrop): a new backdrop becomes the current one, the old one stays as the previous one while
 * the amount runs from 0 to 1, then it is let go. Kind 1 is FocusKeyHandler's long press (below).
 */
public final class SuspendTask extends d3.i_2 implements l3.e_2 {
    public final Object backdrop;
    public final Object animatable;
    public final Object currentState;
    public final Object previousState;
    public final int kind;
    private int label;

    public SuspendTask(Object backdrop, Object animatable, Object currentState, Object previousState, Continuation continuation, int kind) {
        super(2, continuation);
        this.backdrop = backdrop;
        this.animatable = animatable;
        this.currentState = currentState;
        this.previousState = previousState;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((SuspendTask) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new SuspendTask(backdrop, animatable, currentState, previousState, continuation, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object o(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (kind == 1) {
            return longPress(result, suspended);
        }
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        Animatable<Object, ?> amount = ((l.c_2) animatable).real;
        MutableState<Object> current = (MutableState<Object>) currentState;
        MutableState<Object> previous = (MutableState<Object>) previousState;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (current.getValue() == backdrop) {
                    return kotlin.Unit.INSTANCE;
                }
                previous.setValue(current.getValue());
                current.setValue(backdrop);
                label = 1;
                if (amount.snapTo((Object) 0.0f, this) == suspended) {
                    return suspended;
                }
                // fall through: the snap did not suspend
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                if (amount.animateTo((Object) 1.0f, (androidx.compose.animation.core.AnimationSpec) AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), amount.getVelocity(),
                        null, (Continuation) this) == suspended) {
                    return suspended;
                }
                // fall through: the animation did not suspend
            case 2:
                ResultKt.throwOnFailure(result);
                previous.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Kind 1 (FocusKeyHandler, launched when OK goes down): after the system's long-press time, while OK is still held
     * and no long click has fired, the long click fires, as the key's first repeat would fire it.
     */
    @SuppressWarnings("unchecked")
    private Object longPress(Object result, Object suspended) {
        MutableState<Object> selectPressed = (MutableState<Object>) currentState;
        MutableState<Object> longPressFired = (MutableState<Object>) previousState;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(ViewConfiguration.getLongPressTimeout(), this) == suspended) {
                    return suspended;
                }
                // fall through: the delay did not suspend
            case 1:
                ResultKt.throwOnFailure(result);
                if ((Boolean) selectPressed.getValue() && !(Boolean) longPressFired.getValue()) {
                    longPressFired.setValue(Boolean.TRUE);
                    selectPressed.setValue(Boolean.FALSE);
                    AerialPanel.playSelectSound();
                    ((l3.c_2) backdrop).a(((StateHolder) animatable).value);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
