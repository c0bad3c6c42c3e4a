package app.wallpaper2;

import app.main.MutableState;

/** The PIN screen's backspace button: takes the last character of the entry back. */
public final class BackspaceHandler implements l3.a_2 {
    public final MutableState digits;

    public BackspaceHandler(MutableState digits) {
        this.digits = digits;
    }

    public static void dropLast(MutableState digits) {
        String entry = (String) digits.getValue();
        if (entry != null && !entry.isEmpty()) {
            digits.setValue(entry.substring(0, entry.length() - 1));
        }
    }

    @Override
    public final Object b() {
        dropLast(this.digits);
        return W2.o_2.a;
    }
}
