// R8 lambda group of one-argument blocks (Function1: draw, layer, placement and dispose blocks), one case per kind;
// built by the home screens.
package A;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.home.HomePageState;

public final class I0_2 implements l3.c_2 {
    public final int kind;
    public final Object target;

    public I0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object arg) {
        switch (kind) {
            case 8:
                // TileKt: the tile's bounds in the root, once placed, for its key and pointer
                // handlers (the menu's anchor).
                ((app.wallpaper2.StateHolder) target).value = S.c_2.of(
                        androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot(((app.measure.LayoutScope) arg).real));
                return kotlin.Unit.INSTANCE;
            case 9: {
                // AppShelfKt: the film overlay's player clock is let go when the shelf leaves the
                // composition (DisposableEffect).
                app.wallpaper2.OverlayController film = (app.wallpaper2.OverlayController) target;
                return (DisposableEffectResult) film::dismiss;
            }
            case 10:
                // AppShelfKt: the status row shows over the plain home only; any overlay hides it.
                ((GraphicsLayerScope) arg).setAlpha(target == HomePageState.INSTANCE ? 1.0f : 0.0f);
                return kotlin.Unit.INSTANCE;
            case 11:
                // ConditionalDrawLambda: the content of the drawWithContent scope, drawn wherever the
                // scope's canvas points (the layer being recorded).
                ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) target).drawContent();
                return kotlin.Unit.INSTANCE;
            case 13: {
                // AppMenus.appIconItem: the app's picture, drawn over the whole item.
                V.d_2 scope = (V.d_2) arg;
                T.h_2 picture = ((app.installer.AppEntry) target).art.image;
                long size = scope.b();
                int width = Math.round(Float.intBitsToFloat((int) (size >> 32)));
                int height = Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL)));
                A.k_2.m(scope, picture, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0F, null, 2, 494);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kinds 12 and 14 are built by AlternatingSpinner and AnimatedNoteVisibility,
                // outside the home screens.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
