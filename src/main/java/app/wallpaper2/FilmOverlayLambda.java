/*
 * Bundles three callbacks behind one single-argument entry point, chosen by kind: kind 0 feeds
 * animated values into a graphics-layer scope, kind 1 paints backdrop images and dim fills on a
 * canvas, and any other kind runs one drag step. The five Object fields are stored by position and
 * cast back per kind in a(), so one field holds a different type in each case. The argument passed
 * to a() must match the kind: a T.N_2, a V.d_2 or a Float.
 */
package app.wallpaper2;

public final class FilmOverlayLambda implements l3.c_2 {
    public final int kind;

    public final Object alpha;
    public final Object shape;
    public final Object size;
    public final Object transformState;
    public final Object translation;

    /**
     * Positional constructor taking alpha, translation, size, shape and transformState in that
     * order; the casts in a() for kinds 1 and 2 rely on the caller keeping this order.
     */
    public FilmOverlayLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.alpha = obj;
        this.translation = obj2;
        this.size = obj3;
        this.shape = obj4;
        this.transformState = obj5;
    }

    /**
     * Typed constructor that always builds kind 0.
     */
    public FilmOverlayLambda(l.c_2 alpha, l.c_2 translation, l.B_2 shape, l.c_2 size, A.m1_2 transformState) {
        this.kind = 0;
        this.alpha = alpha;
        this.translation = translation;
        this.shape = shape;
        this.size = size;
        this.transformState = transformState;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                return applyGraphicsLayer((l.c_2) this.alpha, (l.c_2) this.translation, (A.m1_2) this.shape, (l.c_2) this.size, (A.m1_2) this.transformState, (T.N_2) obj);
            case 1:
                return drawBackdrop((l3.a_2) this.alpha, (l3.a_2) this.translation, (T.h_2) this.size, (T.h_2) this.shape, (l3.a_2) this.transformState, (V.d_2) obj);
            default:
                // Every kind other than 0 or 1 lands here, so the argument is unboxed as a Float.
                return applyDrag((m2.b_2) this.alpha, (m3.r_2) this.translation, (m3.o_2) this.size, (o.q0_2) this.shape, (m3.n_2) this.transformState, ((Float) obj).floatValue());
        }
    }

    private static kotlin.Unit drawBackdrop(l3.a_2 alphaState, l3.a_2 crossfadeState, T.h_2 backdropInfo, T.h_2 backdropInfo2, l3.a_2 dimState, V.d_2 drawScope) {
        m3.i_2.e(drawScope, "$this$Canvas");
        float floatValue = ((Number) alphaState.b()).floatValue();

        // Below 0.01 the images are skipped, but the dim pass further down still runs on its own.
        if (floatValue >= 0.01f) {

            // Canvas size rounded to whole pixels, packed as width << 32 | height
            long imageSize = (long) o3.a_2.m0(Float.intBitsToFloat((int) (drawScope.b() >> 32))) << 32
                    | o3.a_2.m0(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL))) & 0xffffffffL;
            float floatValue2 = ((Number) crossfadeState.b()).floatValue();

            if (backdropInfo == null) {
                // With no current image, T.u_2.b is drawn at 55% of the alpha instead; alpha 0.8
                // gives 0.44.
                A.k_2.r(drawScope, T.u_2.b, 0L, floatValue * 0.55f, 118);
            } else {
                // During a crossfade (progress under 1, previous image present) the old image is
                // drawn at the full alpha and the new one over it at alpha times progress; alpha
                // 0.8 and progress 0.25 give the new image 0.2.
                if (backdropInfo2 != null && floatValue2 < 1.0f) {
                    A.k_2.m(drawScope, backdropInfo2, 0L, 0L, imageSize, floatValue, null, 1, 462);
                    A.k_2.m(drawScope, backdropInfo, 0L, 0L, imageSize, floatValue * floatValue2, null, 1, 462);
                } else {
                    A.k_2.m(drawScope, backdropInfo, 0L, 0L, imageSize, floatValue, null, 1, 462);
                }
            }
        }

        float floatValue3 = ((Number) dimState.b()).floatValue();

        // The dim alpha is 0.45 times dimState, so 0.5 gives 0.225; values under 0.01 draw
        // nothing.
        if (floatValue3 >= 0.01f) {
            A.k_2.r(drawScope, T.u_2.b, 0L, 0.45f * floatValue3, 118);
        }
        return W2.o_2.a;
    }

    private static kotlin.Unit applyGraphicsLayer(l.c_2 alpha, l.c_2 translation, A.m1_2 shape, l.c_2 size, A.m1_2 transformState, T.N_2 layer) {

        m3.i_2.e(layer, "$this$graphicsLayer");

        TileKt.applyScale(layer, ((Number) transformState.getValue()).floatValue());

        float floatValue = ((Number) alpha.d()).floatValue();
        layer.k(floatValue);

        float floatValue2 = ((Number) translation.d()).floatValue();
        layer.i(floatValue2);

        // A null shape state yields 0.
        float shapeValue = shape != null
                ? ((Number) shape.getValue()).floatValue()
                : 0.0f;

        layer.m(shapeValue);

        // size holds two floats packed in one long: the high 32 bits carry the first, the low 32
        // bits the second.
        int i = (int) (((S.b_2) size.d()).a >> 32);
        int i2 = (int) (((S.b_2) size.d()).a & 0xffffffffL);
        layer.u(Float.intBitsToFloat(i));
        layer.x(Float.intBitsToFloat(i2));

        float floatValue3 = layer.y.a() * 14.0f;
        layer.d(floatValue3);

        layer.r(w.e_2.b(TileKt.ringWidth));
        layer.f(true);

        return W2.o_2.a;
    }

    private static Object applyDrag(m2.b_2 pending, m3.r_2 offsetRef, m3.o_2 valueRef, o.q0_2 logic, m3.n_2 changedRef, float f) {

        // Returns false and leaves all refs untouched when no pending option is available.
        o.N_2 option = m2.b_2.f((y3.c_2) pending.f);

        if (option != null) {
            pending.g(option);
            // The offset accumulates: each step combines the previous offsetRef value with the new
            // option, and valueRef is recomputed from that running total.
            o.N_2 result = ((o.N_2) offsetRef.i).a(option);
            offsetRef.i = result;
            float value = logic.g(logic.e(result.a));
            valueRef.h = value;
            changedRef.h = !o.M_2.a(value - f);
        }
        return option != null;
    }
}
