/*
 * Implements a one-argument l3.c_2 action in two forms chosen by kind. Kind 0 draws onto a canvas
 * scope: first a shape in a color derived from value through T.u_2.c(0.2F, ...), then the same
 * shape in value's own color cut to progress times the full width. Both shapes get corners of half
 * the height. Other kinds set up a graphics layer from progress and two components unpacked from
 * value.
 */
package app.offers.ui;

import A.m1_2;

import T.N_2;

public final class GraphicsLayerAction implements l3.c_2 {
    public final int kind;
    public final long value;
    public final m1_2 progress;

    public GraphicsLayerAction(long value, m1_2 progress, int kind) {
        this.kind = kind;
        this.value = value;
        this.progress = progress;
    }

    @Override
    public final Object a(Object arg) {
        switch (this.kind) {
            case 0:
                {
                    V.d_2 drawScope = (V.d_2) arg;
                    m3.i_2.e(drawScope, "$this$Canvas");
                    float halfHeight = Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)) / 2;
                    // Puts halfHeight into both halves of a long; the mask on the low half stops a
                    // sign-extended bit pattern from filling the high half with ones.
                    long cornerRadius = (long) Float.floatToRawIntBits(halfHeight) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                    long color = this.value;
                    A.k_2.t(drawScope, T.u_2.c(0.2F, color), 0L, cornerRadius, 246);
                    float width = Float.intBitsToFloat((int) (drawScope.b() >> 32));
                    // For progress 0.5 and a width of 200 the filled width is 100, so the second
                    // shape spans 100 by the full height.
                    float filledWidth = ((Number) this.progress.getValue()).floatValue() * width;
                    float height = Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL));
                    long filledWidthBits = Float.floatToRawIntBits(filledWidth);
                    // Size packs the width into the high 32 bits and the height into the low 32 bits.
                    A.k_2.t(drawScope, color, Float.floatToRawIntBits(height) & 0xffffffffL | filledWidthBits << 32,
                            cornerRadius, 242);
                    break;
                }
            default:
                {
                    N_2 graphicsLayerScope = (N_2) arg;
                    m3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
                    graphicsLayerScope.c(((Number) this.progress.getValue()).floatValue());
                    long packed = this.value;
                    float dx = F0.g_2.a(packed);
                    // Both unpacked components are multiplied by graphicsLayerScope.y.a() before u
                    // and x receive them.
                    graphicsLayerScope.u(graphicsLayerScope.y.a() * dx);
                    float dy = F0.g_2.b(packed);
                    graphicsLayerScope.x(graphicsLayerScope.y.a() * dy);
                    break;
                }
        }
        return W2.o_2.a;
    }
}
