// Stands for Compose's DrawTransform (drawContext.transform, asDrawTransform) as the files see it: B = scale(x, y,
// pivot), C = translate; i_3 = the DrawContext it belongs to (A.T0_2). R8 merged other classes' single field into
// this class too: built with only i_3, it is no DrawTransform. app.main.AnimationScope and ui.DrawTransform, the same
// type, extend it.
package A;

import androidx.compose.ui.graphics.drawscope.DrawTransform;

public class I_2 extends V.DrawTransformAdapter {
    public Object i_3;

    public I_2(DrawTransform real, Object context) {
        super(real);
        this.i_3 = context;
    }

    public I_2(Object value) {
        super(null);
        this.i_3 = value;
    }

    public final void B(float scaleX, float scaleY, long pivot) {
        V.DrawValues.scale(this, scaleX, scaleY, pivot);
    }

    public final void C(float left, float top) {
        translate(left, top);
    }
}
