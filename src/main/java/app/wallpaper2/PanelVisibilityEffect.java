package app.wallpaper2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

import app.home.LauncherViewModel;

/** Keyed on the view model's reload flag: readyFlagJob raises the shelf's ready flag once the home has settled. */
public final class PanelVisibilityEffect implements l3.e_2 {
    public final LauncherViewModel vm;
    public final A.l0_2 ready;

    public PanelVisibilityEffect(LauncherViewModel vm, A.l0_2 ready, Continuation completion) {
        this.vm = vm;
        this.ready = ready;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ReadyFlagJobKt.readyFlagJob(vm, (MutableState) ready, (Continuation) continuation);
    }
}
