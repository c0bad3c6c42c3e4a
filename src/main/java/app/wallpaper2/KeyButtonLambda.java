package app.wallpaper2;

import app.functions.Action;
import app.lambdas.ContentLambda;
import app.main.Composer;

/** PinScreens.keyButton's restart: composes the key again with the same arguments. */
public final class KeyButtonLambda implements l3.e_2 {
    public final Action action;
    public final androidx.compose.ui.focus.FocusRequester colors;
    public final float size;
    public final ContentLambda content;
    public final int changed;
    public final int defaults;

    public KeyButtonLambda(Action action, androidx.compose.ui.focus.FocusRequester colors, float size, ContentLambda content, int changed,
            int defaults) {
        this.action = action;
        this.colors = colors;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object g(Object composer, Object force) {
        ((Integer) force).intValue();
        PinScreens.keyButton(this.action, this.colors, this.size, this.content, (Composer) composer,
                A.b_2.A(this.changed | 1), this.defaults);
        return W2.o_2.a;
    }
}
