package app.wallpaper2;

public final class AnchoredLayout implements l3.f_2 {
    public final boolean below;
    public final S.c_2 anchor;

    public AnchoredLayout(boolean below, S.c_2 anchor) {
        this.below = below;
        this.anchor = anchor;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        i0.E_2 measureScope = (i0.E_2) obj;
        i0.B_2 measurable = (i0.B_2) obj2;
        F0.a_2 constraints = (F0.a_2) obj3;
        m3.i_2.e(measureScope, "$this$layout");
        m3.i_2.e(measurable, "measurable");
        // Loose constraints let the child take its own size, independent of the incoming ones.
        i0.M_2 placeable = measurable.d(F0.b_2.b(0, 0, 15));
        // The 18-unit gap is converted to pixels by the measure scope.
        int gap = measureScope.C(18);
        boolean below = this.below;
        S.c_2 anchor = this.anchor;
        // below the anchor's bottom edge, or above its top edge
        float y = below ? anchor.d + gap : (anchor.b - gap) - placeable.i_3;
        float left = anchor.a;
        float margin = 24;
        float minX = measureScope.p(margin);
        long packed = constraints.a;
        // Keeps a 24-unit margin from both edges of the incoming width, or from the left edge when the child is too wide.
        float x = n.u_2.l(left, minX, Math.max(minX, (F0.a_2.h(packed) - placeable.h) - measureScope.p(margin)));
        int width = F0.a_2.h(packed);
        int height = F0.a_2.g(packed);
        PaddedLayoutMeasure placement = new PaddedLayoutMeasure(placeable, x, y);
        // The layout takes the full incoming width and height; only the child is offset.
        return measureScope.e(width, height, X2.w_2.h, placement);
    }
}
