/*
 * Composable lambda that shows ScreenComposables.MenuDialog with the label, items, flags, sizes,
 * count and three callbacks captured at construction. All three branches of the kind switch make
 * the same call with the same arguments. The incoming changed value is only unboxed; the flags
 * passed on come from A.b_2.A(1).
 */
package app.wallpaper2;

import java.util.List;

public final class PlaybackStarter implements l3.e_2 {
    public final int kind;
    public final String label;
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    public final float width;
    public final float height;
    public final float spacing;
    public final int count;
    public final l3.e_2 onClick;
    public final l3.e_2 onLongClick;
    public final l3.a_2 onDismiss;

    /**
     * The changed parameter is accepted but not stored. Only kind decides which switch branch g
     * takes.
     */
    public PlaybackStarter(String label, List items, boolean showHeader, boolean showFooter, float width, float height, float spacing, int count, l3.e_2 onClick, l3.e_2 onLongClick, l3.a_2 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        this.count = count;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // Any kind other than 0 or 1 falls to the default branch, which makes the identical
        // MenuDialog call.
        switch (this.kind) {
            case 0:
                A.v_2 composer = (A.v_2) composerArg;
                ((Integer) changedArg).getClass();
                // The flags handed to MenuDialog come from A.b_2.A(1) alone and do not depend on
                // changedArg.
                int changedFlags = A.b_2.A(1);
                ScreenComposables.MenuDialog(this.label, this.items, this.showHeader, this.showFooter, this.width, this.height, this.spacing, this.count, this.onClick, this.onLongClick, this.onDismiss, composer, changedFlags);
                break;
            case 1:
                composer = (A.v_2) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = A.b_2.A(1);
                ScreenComposables.MenuDialog(this.label, this.items, this.showHeader, this.showFooter, this.width, this.height, this.spacing, this.count, this.onClick, this.onLongClick, this.onDismiss, composer, changedFlags);
                break;
            default:
                composer = (A.v_2) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = A.b_2.A(1);
                ScreenComposables.MenuDialog(this.label, this.items, this.showHeader, this.showFooter, this.width, this.height, this.spacing, this.count, this.onClick, this.onLongClick, this.onDismiss, composer, changedFlags);
                break;
        }
        return W2.o_2.a;
    }
}
