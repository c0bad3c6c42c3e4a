package app.wallpaper2;

import app.functions.Action;
import app.main.Composer;
import app.main.MutableState;

/** The PIN dialog's content (PinScreens.pinDialog): the PIN screen for the mode the dialog keeps. */
public final class PinDialogContent implements l3.f_2 {
    public final MutableState mode;
    public final Action onDone;
    public final Action onDismiss;

    public PinDialogContent(MutableState mode, Action onDone, Action onDismiss) {
        this.mode = mode;
        this.onDone = onDone;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object e(Object scope, Object composer, Object changed) {
        PinScreens.pinScreen((LockMode) this.mode.getValue(), this.onDone, this.onDismiss, (Composer) composer, 0);
        return W2.o_2.a;
    }
}
