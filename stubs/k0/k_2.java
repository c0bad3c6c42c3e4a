// Stands for the ui's CanvasDrawScope drawing context as a LayoutNodeDrawScope holds it (k0.F_2.i), under its short
// name: the files' DrawContext view (A.T0_2) of the scope's drawContext.
package k0;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class k_2 extends A.T0_2 {
    public k_2(DrawContext real) {
        super(real);
    }
}
