package app.wallpaper2;

/** A digit button's face on the PIN screen: the digit. */
public final class DigitContent implements l3.e_2 {
    public final char digit;

    public DigitContent(char digit) {
        this.digit = digit;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        PinKeys.PinKeyLabel(String.valueOf(this.digit), (A.v_2) composer, 0);
        return W2.o_2.a;
    }
}
