// Stands for Compose's DrawContext under a readable name: the same type as A.T0_2 (z, t, j, M).
package app.main;

public class DrawContext extends A.T0_2 {
    public DrawContext(androidx.compose.ui.graphics.drawscope.DrawContext real) {
        super(real);
    }
}
