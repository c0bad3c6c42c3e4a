/*
 * A two-argument suspend block that runs the stored Action only if the GlassPressState reports
 * pressed at the moment the block executes. invoke first builds a fresh instance through create,
 * carrying over state and action, then drives it directly with invokeSuspend(Unit) and returns
 * Unit. MediaCard builds it with variant 1 and a null continuation and keeps it as a remembered
 * value for its pressed-state effect.
 */
package app.ui.screen;

import app.coroutines.SuspendBlock;
import app.functions.Action;
import app.functions.Function2;
import app.task.GlassPressState;
import app.support.CommonFunctions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutine extends SuspendBlock implements l3.e_2.ByInvoke {
    public final int variant;
    public final GlassPressState state;
    public final Action action;

    public DismissCoroutine(GlassPressState glassPressState, Action action, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.state = glassPressState;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                {
                    // The scope argument is passed to create, but create ignores it; only the
                    // continuation reaches the new instance.
                    DismissCoroutine coroutine = (DismissCoroutine) create(continuation, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    DismissCoroutine coroutine = (DismissCoroutine) create(continuation, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Variant 0 stays 0 and any other variant becomes 1, so a copy keeps the same branch
        // behaviour.
        switch (this.variant) {
            case 0:
                {
                    Action action = this.action;
                    return new DismissCoroutine(this.state, action, continuation, 0);
                }
            default:
                {
                    Action action2 = this.action;
                    return new DismissCoroutine(this.state, action2, continuation, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Action action = this.action;
        GlassPressState state = this.state;
        switch (variant) {
            case 0:
                // throwOnFailure runs before the pressed check, so a failed result stops the block
                // before the action can run. The state is read when the block executes, not when
                // it was created.
                CommonFunctions.throwOnFailure(result);
                if (state.getPressed()) {
                    action.invoke();
                }
                return unit;
            default:
                CommonFunctions.throwOnFailure(result);
                if (state.getPressed()) {
                    action.invoke();
                }
                return unit;
        }
    }
}
