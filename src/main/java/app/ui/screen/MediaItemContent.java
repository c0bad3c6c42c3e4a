/*
 * Captures all the arguments of one ScreenComposablesKt.mediaItemContent call, including the item
 * list, the current value held as an untyped Object and the change callback, and repeats that call
 * for the Composer passed to invoke.
 */
package app.ui.screen;

import app.functions.Callback;
import app.functions.Function2;
import app.main.ComposeHelper;
import app.main.Composer;

import java.util.List;

import kotlin.Unit;

public final class MediaItemContent implements l3.e_2.ByInvoke {
    public final int kind;
    public final String icon;
    public final Callback label;
    public final List items;
    public final Object content;
    public final Callback onChange;
    public final boolean enabled;
    /**
     * On each replay, changed has the value 1 or'd in before ComposeHelper.updateChangedFlags,
     * while defaults goes through as given.
     */
    public final int changed;
    public final int defaults;

    public MediaItemContent(int i, String str, Callback callback, List list, Object obj, Callback callback2, boolean z, int i2, int i3) {
        this.kind = i;
        this.icon = str;
        this.label = callback;
        this.items = list;
        this.content = obj;
        this.onChange = callback2;
        this.enabled = z;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScreenComposablesKt.mediaItemContent(this.kind, this.icon, this.label, this.items, this.content, this.onChange, this.enabled, composer, ComposeHelper.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
