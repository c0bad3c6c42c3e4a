package app.wallpaper2;

import app.functions.Action;
import app.main.MutableState;

/**
 * The PIN screen's keys from the remote: a digit key (or, for a PIN of arrows, an arrow) enters a character, Backspace
 * or Delete takes the last one back.
 */
public final class KeyHandler implements l3.c_2 {
    public final MutableState kind;
    public final MutableState digits;
    public final LockMode mode;
    public final Action onDone;
    public final MutableState message;
    public final MutableState first;

    public KeyHandler(MutableState kind, MutableState digits, LockMode mode, Action onDone, MutableState message,
            MutableState first) {
        this.kind = kind;
        this.digits = digits;
        this.mode = mode;
        this.onDone = onDone;
        this.first = first;
        this.message = message;
    }

    @Override
    public final Object a(Object event) {
        if (!PinKeys.isKeyDown(event)) {
            return Boolean.FALSE;
        }
        if (PinKeys.isBackspace(event)) {
            BackspaceHandler.dropLast(this.digits);
            return Boolean.TRUE;
        }
        char c = PinKeys.pinChar(event, Boolean.TRUE.equals(this.kind.getValue()));
        if (c == 0) {
            return Boolean.FALSE;
        }
        PinScreens.onDigitEntered(c, this.digits, this.message, this.first, this.kind, this.mode, this.onDone);
        return Boolean.TRUE;
    }
}
