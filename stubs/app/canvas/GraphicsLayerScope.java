// Stands for Compose's GraphicsLayerScope (ReusableGraphicsLayerScope) under the files' readable name: density = the
// layer's Density; the setters are the real scope's. T.N_2, the same type, extends it.
package app.canvas;

public class GraphicsLayerScope extends T.GraphicsLayerAdapter {
    public final F0.c_2 density;

    public GraphicsLayerScope(androidx.compose.ui.graphics.GraphicsLayerScope real) {
        super(real);
        this.density = F0.c_2.of(real);
    }
}
