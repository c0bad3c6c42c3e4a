/*
 * Maps one animated float from source either to graphics-layer calls or to a packed offset,
 * depending on kind. Kinds 0 and 2 call methods on the graphics-layer scope and return W2.o_2.a.
 * Kind 1 and every other kind return an F0.i_2 whose long holds x in the upper 32 bits and y in
 * the lower 32 bits.
 */
package app.wallpaper2;

/* Graphics-layer and offset lambdas over an animated value, selected by kind */
public final class GraphicsLayerOffsetAction implements l3.c_2 {

    public final int kind; // 0,1,2, others use the horizontal offset
    public final l.c_2 source;

    public GraphicsLayerOffsetAction(l.c_2 source, int kind) {
        this.kind   = kind;
        this.source = source;
    }

    @Override
    public final Object a(Object param) {
        switch (this.kind) {
            case 0: {
                T.N_2 gls = (T.N_2) param;
                m3.i_2.e(gls, "$this$graphicsLayer");
                float v = ((Number) this.source.d()).floatValue();
                gls.c(v);
                float remaining = 1.0f - ((Number) this.source.d()).floatValue();
                // The shift grows as the value falls: value 0.5 with gls.a() 2.5 gives 2.5 × 18 ×
                // 0.5 = 22.5.
                float offset = gls.a() * 18 * remaining;
                gls.x(offset);
                break;
            }
            case 1: {
                F0.c_2 ds = (F0.c_2) param;
                m3.i_2.e(ds, "$this$offset");
                float v2 = ((Number) this.source.d()).floatValue();
                int y = -o3.a_2.m0(v2);
                // & binds tighter than |, so only y is masked; without the mask a negative y would
                // sign-extend into the upper x half. For example, y = −5 packs to
                // 0x00000000FFFFFFFB.
                long packed = (long) 0 << 32 | y & 0xffffffffL;
                return new F0.i_2(packed);
            }
            case 2: {
                T.N_2 gls = (T.N_2) param;
                m3.i_2.e(gls, "$this$graphicsLayer");
                float v3 = ((Number) this.source.d()).floatValue();
                float factor = 2.0f;
                // Doubling makes the scaled value pass 1 at a source value of 0.5. The offset then
                // uses −progress, so it is negative for positive progress, the opposite sign to
                // kind 0's shift.
                float doubled = v3 * factor;
                float progress = n.u_2.l(doubled, 0.0f, 1.0f);
                gls.c(1.0f - progress);
                float offset = gls.a() * 56 * -progress;
                gls.x(offset);
                gls.h(2);
                break;
            }
            default: {
                F0.c_2 ds = (F0.c_2) param;
                m3.i_2.e(ds, "$this$offset");
                float v4 = ((Number) this.source.d()).floatValue();
                int x = o3.a_2.m0(v4);
                long packed = (long) x << 32 | 0 & 0xffffffffL;
                return new F0.i_2(packed);
            }
        }
        return W2.o_2.a;
    }
}
