package app.wallpaper2;

import app.functions.Action;
import app.main.MutableState;

/** A digit button of the PIN screen: enters its digit (PinScreens.onDigitEntered). */
public final class DigitHandler implements l3.a_2 {
    public final char digit;
    public final MutableState digits;
    public final MutableState message;
    public final MutableState first;
    public final MutableState kind;
    public final LockMode mode;
    public final Action onDone;

    public DigitHandler(char digit, MutableState digits, MutableState message, MutableState first, MutableState kind,
            LockMode mode, Action onDone) {
        this.digit = digit;
        this.digits = digits;
        this.message = message;
        this.first = first;
        this.kind = kind;
        this.mode = mode;
        this.onDone = onDone;
    }

    @Override
    public final Object b() {
        PinScreens.onDigitEntered(this.digit, this.digits, this.message, this.first, this.kind, this.mode, this.onDone);
        return W2.o_2.a;
    }
}
