/*
 * Content lambda for an animated-content transition that draws one full-size canvas. It takes the
 * pair handed in by the transition, turns the pair's first image and the captured start image into
 * grayscale bitmaps through WeatherClockRenderer.toGrayscaleBitmap, and gives both to a
 * CanvasDrawLayer. Each derived value is cached in the composer's remembered slots in a fixed
 * order: gray destination, then gray start, then the draw layer. The order must match on every
 * recomposition, and the draw layer is rebuilt only when one of its inputs changes.
 */
package app.wallpaper2;


import app.canvas.BackdropInfo;
import app.core.Pair2;
import app.core.Unit;
import app.functions.Action;
import app.functions.Callback;
import app.functions.Function4;
import app.geometry.IconButton;
import app.main.Composer;
import app.main.ComposerConstants;
import app.runtime.Intrinsics;
import app.transitions.AnimatedContentReceiver;

public final class AnimatedFillContent implements l3.g_2.ByInvoke {
    public final Action $trailingContent;
    public final float $spacing;
    public final BackdropInfo $startOffset;
    public final Action $leadingContent;
    public final Action $endContent;
    public final Action $bottomContent;

    public AnimatedFillContent(float spacing, BackdropInfo startOffset, Action leadingContent, Action trailingContent, Action endContent, Action bottomContent) {
        this.$startOffset = startOffset;
        this.$leadingContent = leadingContent;
        this.$spacing = spacing;
        this.$trailingContent = trailingContent;
        this.$endContent = endContent;
        this.$bottomContent = bottomContent;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object pairArg, Object composerArg, Object changedArg) {
        AnimatedContentReceiver animatedContentReceiver = (AnimatedContentReceiver) obj;
        Pair2 pair2 = (Pair2) pairArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(animatedContentReceiver, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(pair2, "$destruct$");
        BackdropInfo image = (BackdropInfo) pair2.first;
        // The conversion runs again only when the image changed or the slot is still empty on
        // first composition; a null image caches null without calling the converter.
        boolean imageChanged = composer.changed(image);
        Object rememberedImage = composer.rememberedValue();
        if (imageChanged || rememberedImage == ComposerConstants.EMPTY) {
            rememberedImage = image != null ? WeatherClockRenderer.toGrayscaleBitmap(image) : null;
            composer.updateRememberedValue(rememberedImage);
        }
        BackdropInfo grayImage = (BackdropInfo) rememberedImage;
        BackdropInfo startImage = this.$startOffset;
        boolean startChanged = composer.changed(startImage);
        Object rememberedStart = composer.rememberedValue();
        if (startChanged || rememberedStart == ComposerConstants.EMPTY) {
            rememberedStart = startImage != null ? WeatherClockRenderer.toGrayscaleBitmap(startImage) : null;
            composer.updateRememberedValue(rememberedStart);
        }
        M.m_2 fillElement = androidx.compose.foundation.layout.d_2.c;
        // Bitwise | makes every changed call run, because each call compares against and updates
        // its own slot; short-circuiting would leave later slots out of step.
        boolean inputsChanged = composer.changed(this.$leadingContent) | composer.changed(this.$spacing) | composer.changed(this.$trailingContent) | composer.changedInstance(this.$startOffset) | composer.changed(this.$endContent) | composer.changed(this.$bottomContent) | composer.changedInstance((BackdropInfo) rememberedStart) | composer.changedInstance(grayImage);
        Object drawLayer = composer.rememberedValue();
        if (inputsChanged || drawLayer == ComposerConstants.EMPTY) {
            // The cached gray start becomes the layer's anchor and the gray destination becomes
            // its scale, while the raw start image is passed on as well.
            drawLayer = new CanvasDrawLayer((BackdropInfo) rememberedStart, grayImage, this.$leadingContent, this.$spacing, this.$trailingContent, this.$startOffset, this.$endContent, this.$bottomContent);
            composer.updateRememberedValue(drawLayer);
        }
        // The canvas calls the remembered layer each time it draws, so a cached layer keeps
        // drawing with the values it was built from.
        IconButton.canvas(fillElement, (Callback) drawLayer, composer, 6);
        return Unit.INSTANCE;
    }
}
