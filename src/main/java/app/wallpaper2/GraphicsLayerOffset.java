/*
 * Graphics-layer block that moves a layer by a packed offset in density-independent units, turning
 * each axis into pixels by multiplying it by the screen density.
 */
package app.wallpaper2;

import app.canvas.GraphicsLayerScope;
import app.core.Unit;
import app.functions.Callback;
import app.runtime.Intrinsics;
import app.units.Offset;

public final class GraphicsLayerOffset implements l3.c_2.ByInvoke {
    public final long $offset;

    public GraphicsLayerOffset(long offset) {
        this.$offset = offset;
    }

    @Override // Callback
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // For example, an x of 10 at density 2.0 gives a translation of 20 pixels.
        graphicsLayerScope.setTranslationX(graphicsLayerScope.density.getDensity() * Offset.x(this.$offset));
        // a positive y offset moves the layer up
        graphicsLayerScope.setTranslationY((-(graphicsLayerScope.density.getDensity())) * Offset.y(this.$offset));
        return Unit.INSTANCE;
    }
}
