/*
 * Reads seven animated values and pushes them onto the graphics-layer scope on every call, in a
 * fixed order. The translationY value goes to TileKt.applyScale first, then come the two scale
 * values, an optional rotation, the two floats packed in transformOrigin, a constant 14 scaled by
 * density, and the product of the two fade values. Nothing is stored between calls, and each call
 * returns W2.o_2.a.
 */
package app.wallpaper2;

/* Applies the animated transform, elevation and alpha to a graphics layer */
public final class GraphicsLayerUpdater implements l3.c_2 {

    public final l.c_2 scaleX;
    public final l.c_2 scaleY;
    public final A.m1_2 rotation;
    public final l.c_2 transformOrigin;
    public final A.m1_2 translationY;
    public final A.m1_2 fadeIn;
    public final A.m1_2 fadeOut;

    public GraphicsLayerUpdater(l.c_2 scaleX, l.c_2 scaleY, l.B_2 rotation, l.c_2 transformOrigin, A.m1_2 translationY, A.m1_2 fadeIn, A.m1_2 fadeOut) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.transformOrigin = transformOrigin;
        this.translationY = translationY;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    @Override
    public final Object a(Object param) {
        T.N_2 gls = (T.N_2) param;
        m3.i_2.e(gls, "$this$graphicsLayer");
        float target = ((Number) this.translationY.getValue()).floatValue();
        TileKt.applyScale(gls, target);
        float sx = ((Number) this.scaleX.d()).floatValue();
        gls.k(sx);
        float sy = ((Number) this.scaleY.d()).floatValue();
        gls.i(sy);
        float rotationZ;
        // rotation may be null, in which case 0 is passed.
        if (this.rotation != null) {
            rotationZ = ((Number) this.rotation.getValue()).floatValue();
        } else {
            rotationZ = 0.0f;
        }
        gls.m(rotationZ);
        float offset;
        // The S.b_2 value packs two float bit patterns in one long: the upper 32 bits go to gls.u,
        // and the lower 32 bits, kept by the int cast, go to gls.x.
        S.b_2 packedValue = (S.b_2) this.transformOrigin.d();
        long offsetX = packedValue.a;
        long shifted = offsetX >> 32;
        offset = Float.intBitsToFloat((int) shifted);
        gls.u(offset);
        float elevation = (float) 14;
        S.b_2 pv2 = (S.b_2) this.transformOrigin.d();
        long offsetY = pv2.a & (long) -1;
        offset = Float.intBitsToFloat((int) offsetY);
        gls.x(offset);
        // 14 is multiplied by gls.y.a(); for example, 2.75 gives 38.5.
        float density = gls.y.a();
        elevation *= density;
        gls.d(elevation);
        float fadeInVal = ((Number) this.fadeIn.getValue()).floatValue();
        float fadeOutVal = ((Number) this.fadeOut.getValue()).floatValue();
        // The fades multiply: 0.5 and 0.8 give 0.4, and either one at 0 gives 0.
        float alpha = fadeInVal * fadeOutVal;
        gls.c(alpha);
        gls.h(2);
        return W2.o_2.a;
    }
}
