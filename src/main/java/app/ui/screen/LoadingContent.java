/*
 * Holds every argument of one ScreenComposablesKt.loadingContent call so that the call can be
 * repeated later with whichever Composer is supplied.
 */
package app.ui.screen;

import app.functions.Callback;
import app.functions.Function2;
import app.lambdas.ComposeLambda;
import app.main.ComposeHelper;
import app.main.Composer;

import kotlin.Unit;

public final class LoadingContent implements l3.e_2.ByInvoke {
    public final int preview;
    public final String icon;
    public final Callback onClick;
    public final boolean enabled;
    public final ComposeLambda content;
    /**
     * changed holds the caller's flags, and invoke ors in 1 before passing them through
     * ComposeHelper.updateChangedFlags; defaults is forwarded unchanged.
     */
    public final int changed;
    public final int defaults;

    public LoadingContent(int i, String str, Callback callback, boolean z, ComposeLambda composeLambda, int i2, int i3) {
        this.preview = i;
        this.icon = str;
        this.onClick = callback;
        this.enabled = z;
        this.content = composeLambda;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument throws ClassCastException, and a null one throws
        // NullPointerException when it is unboxed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScreenComposablesKt.loadingContent(this.preview, this.icon, this.onClick, this.enabled, this.content, composer, ComposeHelper.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
