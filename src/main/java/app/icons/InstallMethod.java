package app.icons;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** SymbolIcons.Icon's restart block: draws the same glyph again with the caller's flags. */
public final class InstallMethod implements l3.e_2 {
    public final IconGlyph glyph;
    public final long color;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final float progress;
    public final int changed;
    public final int defaults;

    public InstallMethod(IconGlyph glyph, long color, float size, androidx.compose.ui.Modifier modifier, float progress, int changed, int defaults) {
        this.glyph = glyph;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object g(Object composer, Object changedArg) {
        SymbolIcons.Icon(glyph, color, size, modifier, progress, app.main.Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
