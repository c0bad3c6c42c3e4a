package app.wallpaper2;

import app.lambdas.ContentLambda;

/**
 * The faces of the PIN screen's other keys, made once: the two choices of a new PIN (arrows, digits) and backspace.
 */
public final class KeyLabels {
    public static final ContentLambda firstOptionLabel = new ContentLambda(-1471232811, false, new Label("\u25b2\u25bc\u25c0\u25b6"));
    public static final ContentLambda secondOptionLabel = new ContentLambda(-1471232812, false, new Label("0\u20139"));
    public static final ContentLambda backspaceLabel = new ContentLambda(-1471232813, false, new Label("\u232b"));

    /** One label's face. */
    static final class Label implements l3.e_2 {
        final String text;

        Label(String text) {
            this.text = text;
        }

        @Override
        public Object g(Object composer, Object changed) {
            PinKeys.PinKeyLabel(this.text, (A.v_2) composer, 0);
            return W2.o_2.a;
        }
    }
}
