/*
 * Stores the arguments for one AerialPanel.VolumeSlider call and replays them each time it is
 * invoked with a composer. g ignores its integer argument and always returns the Unit value.
 */
package app.offers.ui;

import app.aerial2.AerialPanel;
import app.icons.IconGlyph;

public final class IconActionContent implements l3.e_2 {
    public final IconGlyph icon;
    public final float size;
    public final String text;
    public final int tint;
    public final l3.c_2 onClick;
    public final l3.a_2 shape;
    public final int flags;

    public IconActionContent(final IconGlyph icon, final float size, final String text, final int tint, final l3.c_2 onClick, final l3.a_2 shape, final int flags) {
        this.icon = icon;
        this.size = size;
        this.text = text;
        this.tint = tint;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object g(final Object o, final Object o2) {
        final A.v_2 composer = (A.v_2) o;
        ((Integer) o2).intValue();
        // The stored flags are ORed with 1 before A.b_2.A, so that bit is set whatever flags held.
        final int $changed = A.b_2.A(this.flags | 1);
        AerialPanel.VolumeSlider(this.icon, this.size, this.text, this.tint, this.onClick, this.shape, composer, $changed);
        return W2.o_2.a;
    }
}
