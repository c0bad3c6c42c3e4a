/*
 * Captures every argument of one TileKt.tile call so that g can replay it later. g casts the
 * composer to A.v_2 and derives the flags from changed with its lowest bit forced on. It then
 * forwards the fourteen stored values, the composer, those flags and changedFlags, unchanged, to
 * tile. The second argument of g is ignored, and each call returns W2.o_2.a.
 */
package app.wallpaper2;

import app.installer.AppEntry;

public final class ComposableInvoker implements l3.e_2 {

    public final AppEntry modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final androidx.compose.ui.focus.FocusRequester colors;
    public final boolean enabledFlag;
    public final boolean readOnly;
    public final Integer tag;
    public final l3.a_2 onClick;
    public final l3.c_2 content;
    public final l3.c_2 trailing;
    public final M.m_2 textStyle;
    public final boolean focusable;
    public final boolean visible;
    public final boolean selected;
    /**
     * Never modified; each g call rebuilds the flags from it, while changedFlags is passed through
     * as is.
     */
    public final int changed;
    public final int changedFlags;

    public ComposableInvoker(AppEntry modifier, float horizontalPadding, float verticalPadding, androidx.compose.ui.focus.FocusRequester colors, boolean enabledFlag, boolean readOnly, Integer tag, l3.a_2 onClick, l3.c_2 content, l3.c_2 trailing, M.m_2 textStyle, boolean focusable, boolean visible, boolean selected, int changed, int changedFlags) {
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.colors = colors;
        this.enabledFlag = enabledFlag;
        this.readOnly = readOnly;
        this.tag = tag;
        this.onClick = onClick;
        this.content = content;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.focusable = focusable;
        this.visible = visible;
        this.selected = selected;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        A.v_2 comp = (A.v_2) composer;
        // OR with 1 sets bit 0 before A.b_2.A runs, so changed 6 becomes 7 and 7 stays 7.
        int flags = A.b_2.A(this.changed | 1);
        TileKt.tile(this.modifier, this.horizontalPadding, this.verticalPadding, this.colors, this.enabledFlag, this.readOnly, this.tag, this.onClick, this.content, this.trailing, this.textStyle, this.focusable, this.visible, this.selected, comp, flags, this.changedFlags);
        return W2.o_2.a;
    }
}
