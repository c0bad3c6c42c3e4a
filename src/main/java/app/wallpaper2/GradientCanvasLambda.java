/*
 * Paints two gradient layers over the canvas with one shared alpha: one from the ScrimStops tables
 * and one running from the left edge to the middle. The alpha is the larger of the primary value
 * and, when useSecondary is set, the secondary value. Three early exits skip drawing: that alpha
 * under 0.01, the secondary layer enabled but under 0.01, or fadeAlpha above 70% of height.
 */
package app.wallpaper2;

import app.media.ScrimStops;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class GradientCanvasLambda implements l3.c_2 {
    public final l3.a_2 fadeAlpha;
    public final float height;
    public final l3.a_2 primaryAlpha;
    public final l3.a_2 secondaryAlpha;
    public final boolean useSecondary;

    public GradientCanvasLambda(l3.a_2 primaryAlpha, boolean useSecondary,
                                l3.a_2 secondaryAlpha, l3.a_2 fadeAlpha, float height) {
        this.primaryAlpha = primaryAlpha;
        this.useSecondary = useSecondary;
        this.secondaryAlpha = secondaryAlpha;
        this.fadeAlpha = fadeAlpha;
        this.height = height;
    }

    @Override
    public final Object a(Object obj) {
        V.d_2 drawScope = (V.d_2) obj;
        m3.i_2.e(drawScope, "$this$Canvas");
        float floatValue = ((Number) this.primaryAlpha.b()).floatValue();
        // Primary 0.3 and secondary 0.8 give 0.8 with useSecondary set; without it the secondary
        // is ignored and 0.3 is used.
        float f = Math.max(floatValue, this.useSecondary ? ((Number) this.secondaryAlpha.b()).floatValue() : 0.0f);

        float alpha = f;
        boolean hidden = f < 0.01f;
        if (hidden) {
            return W2.o_2.a;
        }
        // secondaryAlpha is read again whatever useSecondary says, but a secondary alpha under 0.01
        // hides both layers only when useSecondary is set.
        float secondary = ((Number) this.secondaryAlpha.b()).floatValue();
        boolean inactive = this.useSecondary && secondary < 0.01f;
        if (inactive) {
            return W2.o_2.a;
        }
        float fade = ((Number) this.fadeAlpha.b()).floatValue();
        // With height 400, any fadeAlpha above 280 hides both layers.
        boolean aboveThreshold = fade > this.height * 0.7f;
        if (aboveThreshold) {
            return W2.o_2.a;
        }

        // Vertical scrim built from the stop table
        r3.b_2 indices = new r3.d_2(0, 3, 1);
        ArrayList mapped = new ArrayList(X2.p_2.e0(indices, 10));
        Iterator iterator = indices.iterator();
        while (true) {
            r3.c_2 progression = (r3.c_2) iterator;
            if (!progression.j) {
                break;
            }
            int nextInt = progression.nextInt();
            Float position = ScrimStops.positions[nextInt];
            long black = T.u_2.b;
            long color = T.u_2.c(ScrimStops.alphas[nextInt], black);
            mapped.add(new W2.h_2(position, new T.u_2(color)));
        }
        W2.h_2[] stops = (W2.h_2[]) mapped.toArray(new W2.h_2[0]);
        A.k_2.q(drawScope, T.J_2.b(Arrays.copyOf(stops, stops.length)), 0L, 0L, alpha, null, null, 0, 118);

        // Horizontal shade fading out over the left half
        W2.h_2 start = new W2.h_2(0.0f, new T.u_2(T.u_2.c(0.2f, T.u_2.b)));
        W2.h_2 end = new W2.h_2(1.0f, new T.u_2(T.u_2.f));
        W2.h_2[] edgeStops = {start, end};
        float halfWidth = Float.intBitsToFloat((int) (drawScope.b() >> 32)) / 2;
        W2.h_2[] edgeCopy = Arrays.copyOf(edgeStops, 2);
        // Endpoints are packed like the canvas size, x as raw float bits in the high 32 bits and y
        // in the low; on a 1080-wide canvas the end point is (540, 0).
        long from = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        long to = (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // The pair array is split into color and position lists of equal length and matching
        // order.
        int length = edgeCopy.length;
        ArrayList colors = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            long value = ((T.u_2) edgeCopy[i].i).a;
            colors.add(new T.u_2(value));
        }
        int length1 = edgeCopy.length;
        ArrayList positions = new ArrayList<>(length1);
        for (int i = 0; i < length1; i++) {
            positions.add(Float.valueOf(((Number) edgeCopy[i].h).floatValue()));
        }
        A.k_2.q(drawScope, new T.F_2(colors, positions, from, to), 0L, 0L, alpha, null, null, 0, 118);

        return W2.o_2.a;
    }
}
