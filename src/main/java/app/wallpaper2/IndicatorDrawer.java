/*
 * Draw callback for a canvas that paints above bounds in two phases: first backdrop images inside
 * a rectangle, then up to two plates. Both phases lift bounds by the current offset plus gap. They
 * also grow it on every side by smoothStep of the normalized offset times tinySize in pixels. The
 * backdrops fade as progress rises or as that smooth step term grows, while the plates use the
 * alpha from computeFadeAlpha. Nothing is drawn when bounds is null.
 */
package app.wallpaper2;

import app.geometry.AnchorInfo;
import app.canvas.BackdropInfo;
import app.canvas.LayerPaint;
import app.main.MutableState;
import l.Animatable;
import l3.Function0;
import l3.Function1;
import m3.Intrinsics;
import n.Clamp;
import V.DrawScope;
import W2.Unit;

public final class IndicatorDrawer implements l3.c_2.ByInvoke {

    public final AnchorInfo bounds;
    public final Function0 offsetState;
    public final float threshold;
    public final Function0 progressState;
    public final Function0 maxOffsetState;
    public final Function0 gapState;
    public final Animatable fadeState;
    public final LayerPaint strokeBrush;
    public final Animatable dimAlpha;
    public final PlateDrawer primaryPainter;
    public final PlateDrawer secondaryPainter;
    public final Function0 sizeState;
    public final MutableState topIndicator;
    public final MutableState mainIndicator;
    public final MutableState bottomIndicator;

    public IndicatorDrawer(AnchorInfo bounds, Function0 offsetState, float threshold, Function0 progressState,
                           Function0 maxOffsetState, Function0 gapState, Animatable fadeState,
                           LayerPaint strokeBrush, Animatable dimAlpha,
                           PlateDrawer primaryPainter, PlateDrawer secondaryPainter,
                           Function0 sizeState, MutableState topIndicator,
                           MutableState mainIndicator, MutableState bottomIndicator) {
        this.bounds = bounds;
        this.offsetState = offsetState;
        this.threshold = threshold;
        this.progressState = progressState;
        this.maxOffsetState = maxOffsetState;
        this.gapState = gapState;
        this.fadeState = fadeState;
        this.strokeBrush = strokeBrush;
        this.dimAlpha = dimAlpha;
        this.primaryPainter = primaryPainter;
        this.secondaryPainter = secondaryPainter;
        this.sizeState = sizeState;
        this.topIndicator = topIndicator;
        this.mainIndicator = mainIndicator;
        this.bottomIndicator = bottomIndicator;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float f = WeatherClockRenderer.tinySize;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        AnchorInfo anchorInfo = bounds;
        if (anchorInfo != null) {
            float fComputeFadeAlpha = WeatherClockRenderer.computeFadeAlpha(offsetState, threshold, maxOffsetState, sizeState, progressState);
            // Normalized offset t is offset/threshold clamped to 0..1, then divided by 0.55 and
            // clamped again. With threshold 100, offset 27.5 gives 0.5 and any offset from 55 up
            // gives 1, so the smooth step input saturates at 55% of threshold.
            float fSmoothStep2 = 1.0f - WeatherClockRenderer.smoothStep(Clamp.clamp(Clamp.clamp(((Number) offsetState.invoke()).floatValue() / threshold, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // Backdrop alpha is (1 - progress) times one minus that smooth step, so it reaches 0
            // at full progress.
            float fFloatValue = (1.0f - ((Number) progressState.invoke()).floatValue()) * fSmoothStep2;
            BackdropInfo backdropInfo = (BackdropInfo) topIndicator.getValue();
            BackdropInfo backdropInfo2 = (BackdropInfo) mainIndicator.getValue();
            // The backdrop phase runs only with a main image, a max offset above 0.01, plate alpha
            // below 0.99 and backdrop alpha above 0.01.
            if (backdropInfo2 != null && ((Number) maxOffsetState.invoke()).floatValue() > 0.01f && fComputeFadeAlpha < 0.99f && fFloatValue > 0.01f) {
                float fClamp = Clamp.clamp(((Number) offsetState.invoke()).floatValue() / threshold, 0.0f, 1.0f);
                float fFloatValue2 = ((Number) offsetState.invoke()).floatValue();
                float fFloatValue3 = ((Number) gapState.invoke()).floatValue();
                AnchorInfo anchorInfoTranslate = anchorInfo.translate(0.0f, -fFloatValue2 - fFloatValue3);
                float fSmoothStep3 = WeatherClockRenderer.smoothStep(Clamp.clamp(fClamp / 0.55f, 0.0f, 1.0f)) * drawScope.toPx(f);
                AnchorInfo anchorInfo2 = new AnchorInfo(anchorInfoTranslate.left - fSmoothStep3, anchorInfoTranslate.top - fSmoothStep3, anchorInfoTranslate.right + fSmoothStep3, anchorInfoTranslate.bottom + fSmoothStep3);
                float fFloatValue4 = ((Number) fadeState.value()).floatValue();
                BackdropInfo backdropInfo3 = (BackdropInfo) bottomIndicator.getValue();
                // The bottom image is used only while fadeState is below 1 and a top image exists;
                // from 1 upward, the top image is drawn directly in the next branch.
                if (backdropInfo != null && fFloatValue4 < 1.0f && backdropInfo3 != null) {
                    // crossfade both backdrops inside one translucent offscreen layer
                    LayerPaint layerPaint = strokeBrush;
                    layerPaint.setAlpha(fFloatValue * 0.55f);
                    drawScope.v().t().saveLayer(anchorInfo2, layerPaint);
                    WeatherClockRenderer.drawImageInRect(drawScope, backdropInfo3, anchorInfo2, 1.0f);
                    WeatherClockRenderer.drawImageInRect(drawScope, backdropInfo, anchorInfo2, fFloatValue4);
                    drawScope.getDrawContext().getCanvas().restore();
                } else if (backdropInfo != null) {
                    WeatherClockRenderer.drawImageInRect(drawScope, backdropInfo, anchorInfo2, fFloatValue * 0.55f);
                }
                // The main image is drawn last, over the others, at the full backdrop alpha.
                WeatherClockRenderer.drawImageInRect(drawScope, backdropInfo2, anchorInfo2, fFloatValue);
            }
            float fFloatValue5 = ((Number) offsetState.invoke()).floatValue();
            // Same formula as the earlier smooth step term, recomputed from a fresh offset read,
            // so the plate rectangle grows like the backdrop one while the offset is unchanged
            // during the call.
            float f2 = 1.0f - WeatherClockRenderer.smoothStep(Clamp.clamp(Clamp.clamp(fFloatValue5 / threshold, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // Plates are skipped when their alpha is below 0.01, even if the backdrop phase drew.
            if (fComputeFadeAlpha < 0.01f) {
                return Unit.INSTANCE;
            }
            float px = (1.0f - f2) * drawScope.toPx(f);
            float fFloatValue6 = ((Number) offsetState.invoke()).floatValue();
            float fFloatValue7 = ((Number) gapState.invoke()).floatValue();
            AnchorInfo anchorInfoTranslate2 = anchorInfo.translate(0.0f, -fFloatValue6 - fFloatValue7);
            AnchorInfo anchorInfo3 = new AnchorInfo(anchorInfoTranslate2.left - px, anchorInfoTranslate2.top - px, anchorInfoTranslate2.right + px, anchorInfoTranslate2.bottom + px);
            float fFloatValue8 = ((Number) dimAlpha.value()).floatValue();
            PlateDrawer plateDrawer = primaryPainter;
            if (fFloatValue8 < 1.0f && plateDrawer != null) {
                plateDrawer.draw(drawScope, anchorInfo, anchorInfo3, fComputeFadeAlpha);
            }
            PlateDrawer plateDrawer2 = secondaryPainter;
            if (plateDrawer2 != null) {
                // When a primary plate exists, the secondary is scaled by dimAlpha: plate alpha
                // 0.8 and dim 0.4 give 0.8 for the primary and 0.32 for the secondary. Without a
                // primary plate, the secondary gets the full plate alpha.
                plateDrawer2.draw(drawScope, anchorInfo, anchorInfo3, plateDrawer != null ? fComputeFadeAlpha * fFloatValue8 : fComputeFadeAlpha);
            }
        }
        return Unit.INSTANCE;
    }
}
