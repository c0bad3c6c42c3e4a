// Stands for Compose's DrawTransform under a readable name: the same type as A.I_2 (B = scale, C = translate).
package app.main;

public class AnimationScope extends A.I_2 {
    public AnimationScope(androidx.compose.ui.graphics.drawscope.DrawTransform real, Object context) {
        super(real, context);
    }
}
