/*
 * Draw callback for a full-size canvas that paints one backdrop image scaled to the canvas.
 * WeatherClockRenderer.getRevealProgress computes a reveal progress from three of the captured
 * values, and a nearly zero progress draws nothing. The anchor image is used when
 * shouldShowBackdrop allows it; otherwise the scale image is used.
 */
package app.wallpaper2;

import app.aerial2.AerialPanel;
import app.canvas.BackdropInfo;
import app.core.Unit;
import app.drawing.DrawScope;
import app.functions.Action;
import app.functions.Callback;
import app.main.ComposeHelperKt;
import app.runtime.Intrinsics;

public final class CanvasDrawLayer implements l3.c_2.ByInvoke {
    public final Action $bottomContent;
    public final Action $endContent;
    public final BackdropInfo $startOffset;
    public final float $spacing;
    public final Action $trailingContent;
    public final Action $leadingContent;
    public final BackdropInfo $anchor;
    public final BackdropInfo $scale;

    public CanvasDrawLayer(BackdropInfo anchor, BackdropInfo scale, Action leadingContent, float spacing, Action trailingContent, BackdropInfo startOffset, Action endContent, Action bottomContent) {
        this.$anchor = anchor;
        this.$scale = scale;
        this.$leadingContent = leadingContent;
        this.$spacing = spacing;
        this.$trailingContent = trailingContent;
        this.$startOffset = startOffset;
        this.$endContent = endContent;
        this.$bottomContent = bottomContent;
    }

    @Override // Callback
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float revealProgress = WeatherClockRenderer.getRevealProgress(this.$leadingContent, this.$spacing, this.$trailingContent);
        // Progress below 0.01 skips drawing; the negated test lets every other value through, NaN
        // included.
        if (!(revealProgress < 0.01f)) {
            BackdropInfo candidate = this.$anchor;
            if (!WeatherClockRenderer.shouldShowBackdrop(this.$startOffset, this.$endContent, this.$bottomContent)) {
                candidate = null;
            }
            // When the anchor is null or not allowed, the scale image takes its place; if both are
            // null nothing is drawn.
            BackdropInfo image = candidate == null ? this.$scale : candidate;
            if (image != null) {
                // Each half of the canvas size is unpacked, passed through AerialPanel.roundFloat
                // and repacked as the destination size; masking the height keeps its sign bits out
                // of the width.
                long width = AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                // width in the high and height in the low 32 bits
                ComposeHelperKt.drawBackdrop(drawScope, image, 0L, 0L, (width << 32) | (AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L), revealProgress, null, 1, 462);
            }
        }
        return Unit.INSTANCE;
    }
}
