/*
 * Coroutine body that sets a visibility state from the launcher view model. When not reloading it
 * hides the target. When reloading it shows it if showAlways is set, and otherwise writes the
 * opposite of the value read from toggleState. invoke builds a fresh copy through l with the given
 * continuation, runs that copy's invokeSuspend at once and returns Unit.
 */
package app.wallpaper2;

import app.home.LauncherViewModel;
import app.main.MutableState;
import kotlin.coroutines.Continuation;
import d3.SuspendLambda;
import l3.Function2;
import kotlin.Unit;
import w3.CoroutineScope;

public final class ToggleVisibilityJob extends SuspendLambda implements l3.e_2.ByInvoke {

    public final LauncherViewModel state;
    public final boolean showAlways;
    public final MutableState visibleState;
    public final MutableState toggleState;

    public ToggleVisibilityJob(LauncherViewModel launcherViewModel, boolean z, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.state = launcherViewModel;
        this.showAlways = z;
        this.visibleState = mutableState;
        this.toggleState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ToggleVisibilityJob toggleVisibilityJob = (ToggleVisibilityJob) l((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        toggleVisibilityJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // Copies all four captured values into a new instance, so each run has its own
        // continuation while sharing the same view model and states.
        return new ToggleVisibilityJob(this.state, this.showAlways, this.visibleState, this.toggleState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S0.b_2.G(obj);
        LauncherViewModel launcherViewModel = this.state;
        MutableState mutableState = this.visibleState;
        Boolean bool = Boolean.FALSE;
        boolean reloading = launcherViewModel.isReloading();
        float f = AppShelfKt.tinyPadding;
        if (reloading) {
            if (this.showAlways) {
                mutableState.setValue(Boolean.TRUE);
            } else {
                // Writes the opposite of toggleState into visibleState but leaves toggleState
                // unchanged, so repeated runs give the same result until something else changes
                // it.
                mutableState.setValue(Boolean.valueOf(!((Boolean) this.toggleState.getValue()).booleanValue()));
            }
        } else {
            mutableState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
