/*
 * Draw callback that cross-fades a secondary backdrop into a fallback backdrop on a full-size
 * canvas. The fade action sets how much of the secondary remains. The reveal progress from
 * getRevealProgress over tint, primary and alphaState sets how strongly the fallback shows. With
 * no secondary image the canvas is filled black.
 */
package app.wallpaper2;

import app.aerial2.AerialPanel;
import app.canvas.BackdropInfo;
import app.canvas.ColorUtils;
import app.core.Unit;
import app.drawing.DrawScope;
import app.functions.Action;
import app.functions.Callback;
import app.main.ComposeHelperKt;
import app.runtime.Intrinsics;

public final class CrossfadeCanvasDraw implements l3.c_2.ByInvoke {
    public final Action $alphaState;
    public final BackdropInfo $fallback;
    public final Action $fade;
    public final float $primary;
    public final BackdropInfo $secondary;
    public final Action $tint;

    public CrossfadeCanvasDraw(Action fade, Action tint, float primary, BackdropInfo secondary, BackdropInfo fallback, Action alphaState) {
        this.$fade = fade;
        this.$tint = tint;
        this.$primary = primary;
        this.$secondary = secondary;
        this.$fallback = fallback;
        this.$alphaState = alphaState;
    }

    @Override // Callback
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float fade = ((Number) this.$fade.invoke()).floatValue();
        // Drawing is skipped only when fade is above 0.99 and tint is below 30% of primary; tint
        // is read only in that first case. With primary 1.0 and fade 1.0, a tint of 0.2 draws
        // nothing, while 0.4 still draws.
        if (!(fade > 0.99f) || !(((Number) this.$tint.invoke()).floatValue() < this.$primary * 0.3f)) {
            if (this.$secondary == null) {
                ComposeHelperKt.drawColor(drawScope, ColorUtils.BLACK, 0L, 0.0f, 126);
            } else {
                long width = AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                // width in the high and height in the low 32 bits
                long size = (AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L) | (width << 32);
                float revealProgress = WeatherClockRenderer.getRevealProgress(this.$tint, this.$primary, this.$alphaState);
                // The secondary uses 1 minus fade, so a fade of 0.25 gives 0.75, and it is left
                // out once either value reaches 0.99.
                if (revealProgress < 0.99f && fade < 0.99f) {
                    ComposeHelperKt.drawBackdrop(drawScope, this.$secondary, 0L, 0L, size, 1.0f - fade, null, 1, 462);
                }
                // The fallback is drawn over the secondary, weighted by the reveal progress, and
                // only when that progress is above 0.01.
                if (this.$fallback != null && revealProgress > 0.01f) {
                    ComposeHelperKt.drawBackdrop(drawScope, this.$fallback, 0L, 0L, size, revealProgress, null, 1, 462);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
