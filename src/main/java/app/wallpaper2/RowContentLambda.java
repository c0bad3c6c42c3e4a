/*
 * Deferred call that replays AppMenus.glyphButton with the eleven values captured at construction,
 * once g supplies the composer.
 */
package app.wallpaper2;

import app.icons.IconGlyph;

public final class RowContentLambda implements l3.e_2 {
    public final IconGlyph style;
    public final String title;
    public final kotlin.jvm.functions.Function0 enabledProvider;
    public final M.m_2 modifier;
    public final androidx.compose.ui.focus.FocusRequester shape;
    public final boolean enabled;
    public final String description;
    public final T.u_2 color;
    public final boolean selected;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameter z goes to enabled and z2 to selected; every other argument lands in the field of
     * the same position.
     */
    public RowContentLambda(IconGlyph iconGlyph, String title, kotlin.jvm.functions.Function0 function0, M.m_2 modifier2, androidx.compose.ui.focus.FocusRequester shape, boolean z, String description, T.u_2 color, boolean z2, int flags, int extraFlags) {
        this.style = iconGlyph;
        this.title = title;
        this.enabledProvider = function0;
        this.modifier = modifier2;
        this.shape = shape;
        this.enabled = z;
        this.description = description;
        this.color = color;
        this.selected = z2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        A.v_2 composer = (A.v_2) obj;
        // The low bit of flags is forced on before A.b_2.A, so 6 becomes 7 while 7 stays 7;
        // extraFlags passes through unchanged and obj2 is never read.
        int changedFlags = A.b_2.A(this.flags | 1);
        AppMenus.glyphButton(this.style, this.title, this.enabledProvider, this.modifier, this.shape, this.enabled, this.description, this.color, this.selected, composer, changedFlags, this.extraFlags);
        return W2.o_2.a;
    }
}
