/*
 * Restart callback that calls StateMachineUtils.DateTimeText again with the captured text,
 * date-time and seconds flag, using the composer the runtime passes in.
 */
package app.wallpaper2;

import java.time.LocalDateTime;

import app.core.Unit;
import app.functions.Function2;
import app.main.Composer;
import app.main.ComposeHelper;

public final class DateTimeContentUpdater implements l3.e_2.ByInvoke {
    public final LocalDateTime $dateTime;
    public final boolean $showSeconds;
    public final String $text;
    public final int $mask;
    public final int $defaults;

    public DateTimeContentUpdater(String text, LocalDateTime dateTime, boolean showSeconds, int mask, int defaults) {
        this.$text = text;
        this.$dateTime = dateTime;
        this.$showSeconds = showSeconds;
        this.$mask = mask;
        this.$defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        // The low bit of the captured mask is set before updateChangedFlags adjusts it, while the
        // defaults bitmask is forwarded exactly as captured.
        StateMachineUtils.DateTimeText(this.$text, this.$dateTime, this.$showSeconds, composer, ComposeHelper.updateChangedFlags(this.$mask | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
