package app.wallpaper2;

import app.icons.IconGlyph;
import app.icons.SymbolIcons;

/**
 * A glyph button's content (AppMenus.glyphButton): the glyph (SymbolIcons.Icon) and the label in a row
 * (ShelfChromeKt.GlyphButtonFace), white unless the button gives its label a colour.
 */
public final class ClickableCardContent implements l3.g_2 {
    public final boolean addBackground;
    public final IconGlyph glyph;
    public final String text;
    public final boolean partial;
    public final String contentDescription;
    public final T.u_2 labelColor;

    public ClickableCardContent(boolean addBackground, IconGlyph glyph, String text, boolean partial,
            String contentDescription, T.u_2 labelColor) {
        this.addBackground = addBackground;
        this.glyph = glyph;
        this.text = text;
        this.partial = partial;
        this.contentDescription = contentDescription;
        this.labelColor = labelColor;
    }

    /** The focusable card's content: its row scope and press state (unused: the face follows the label colour). */
    @Override
    public final Object k(Object scope, Object state, Object composer, Object changed) {
        long color = this.labelColor != null ? this.labelColor.a : T.u_2.c;
        ShelfChromeKt.GlyphButtonFace(new Glyph(this.glyph, color), this.text, this.addBackground, this.partial, color,
                app.main.Composer.of(composer), 0);
        return W2.o_2.a;
    }

    /** The glyph, drawn at 22 in the label's colour. */
    static final class Glyph implements kotlin.jvm.functions.Function2 {
        final IconGlyph glyph;
        final long color;

        Glyph(IconGlyph glyph, long color) {
            this.glyph = glyph;
            this.color = color;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            SymbolIcons.Icon(this.glyph, this.color, 22.0F, androidx.compose.ui.Modifier.Companion, 1.0F,
                    app.main.Composer.of(composer), 0, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
