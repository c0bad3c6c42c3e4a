// Stands for Compose's DrawTransform under an invented name: translate, scale(x, y, pivot), slot = its DrawContext
// (the same type as A.I_2).
package ui;

public class DrawTransform extends app.main.AnimationScope {
    public final Object slot;

    public DrawTransform(androidx.compose.ui.graphics.drawscope.DrawTransform real, Object context) {
        super(real, context);
        this.slot = context;
    }

    public final void scale(float scaleX, float scaleY, long pivot) {
        B(scaleX, scaleY, pivot);
    }
}
