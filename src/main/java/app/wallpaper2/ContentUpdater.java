/*
 * Restart callback that calls WeatherClockRenderer.SubtitleText again with the captured value,
 * style, anchor and defaults, using the composer the runtime passes in.
 */
package app.wallpaper2;

import app.core.Unit;
import app.functions.Function2;
import app.main.Composer;
import app.main.ComposeHelper;
import app.ui.Modifier;

public final class ContentUpdater implements l3.e_2.ByInvoke {
    public final long $anchor;
    public final int $mask;
    public final int $defaults;
    public final Modifier $style;
    public final long $value;

    public ContentUpdater(long value, Modifier style, long anchor, int mask, int defaults) {
        this.$value = value;
        this.$style = style;
        this.$anchor = anchor;
        this.$mask = mask;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        // The low bit of the captured mask is set before updateChangedFlags adjusts it, and the
        // defaults are passed on exactly as captured.
        WeatherClockRenderer.SubtitleText(this.$value, this.$style, this.$anchor, composer, ComposeHelper.updateChangedFlags(this.$mask | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
