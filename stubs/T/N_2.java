// Stands for Compose's ReusableGraphicsLayerScope under its short name, a view on the real GraphicsLayerScope that
// graphicsLayer { } hands its block (androidx.compose.ui.graphics.a_2 wraps it): y = its Density, x = size (packed);
// a = density; setters c = alpha, d = cameraDistance, f = clip, h = compositingStrategy, i/k/m = rotationX/Y/Z,
// n/q = scaleX/Y, r = shape, s = transformOrigin (packed pivot), u/x = translationX/Y.
package T;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

public final class N_2 extends app.canvas.GraphicsLayerScope {
    public final F0.c_2 y;
    public final long x;

    public N_2(GraphicsLayerScope real) {
        super(real);
        this.y = density;
        this.x = LayerValues.size(real);
    }

    /** The files' view of a real scope (a view passes through). */
    public static N_2 of(GraphicsLayerScope scope) {
        return scope instanceof N_2 ? (N_2) scope : new N_2(scope);
    }

    public float a() {
        return real.getDensity();
    }

    public void c(float alpha) {
        real.setAlpha(alpha);
    }

    public void d(float cameraDistance) {
        real.setCameraDistance(cameraDistance);
    }

    public void f(boolean clip) {
        real.setClip(clip);
    }

    public void h(int compositingStrategy) {
        LayerValues.setCompositingStrategy(real, compositingStrategy);
    }

    public void i(float rotationX) {
        real.setRotationX(rotationX);
    }

    public void k(float rotationY) {
        real.setRotationY(rotationY);
    }

    public void m(float rotationZ) {
        real.setRotationZ(rotationZ);
    }

    public void n(float scaleX) {
        real.setScaleX(scaleX);
    }

    public void q(float scaleY) {
        real.setScaleY(scaleY);
    }

    public void r(Object shape) {
        LayerValues.setShape(real, (Shape) shape);
    }

    public void s(long transformOrigin) {
        LayerValues.setTransformOrigin(real, transformOrigin);
    }

    public void u(float translationX) {
        real.setTranslationX(translationX);
    }

    public void x(float translationY) {
        real.setTranslationY(translationY);
    }
}
