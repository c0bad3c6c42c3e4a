package app.wallpaper2;

import app.lambdas.ContentLambda;
import kotlin.jvm.functions.Function2;

/** A PIN key button's content (PinScreens.keyButton): its face centred in a square of the button's size. */
public final class KeyContent implements l3.g_2 {
    public final float size;
    public final ContentLambda content;

    public KeyContent(float size, ContentLambda content) {
        this.size = size;
        this.content = content;
    }

    /** The focusable card's content: its row scope and press state go unused. */
    @Override
    public final Object k(Object scope, Object state, Object composer, Object changed) {
        PinKeys.PinKeyFace(this.size, (Function2) this.content, app.main.Composer.of(composer), 0);
        return W2.o_2.a;
    }
}
