package app.wallpaper2;

/**
 * The graphics layer of what fades as the shelf scrolls (0 the caption, 1 the large clock, 2 the small clock on the
 * left, 3 the rows past the resting ones, 4 the top scrim, 5 the small clock on the right): opaque at rest, gone once
 * the scroll reaches the threshold; the rows past the resting ones the other way, as the shelf scrolls them in.
 */
public final class ScrollFadeLayer implements l3.c_2 {
    public final l.c_2 scroll;
    public final float threshold;
    public final int kind;

    public ScrollFadeLayer(l.c_2 scroll, float threshold, int kind) {
        this.scroll = scroll;
        this.threshold = threshold;
        this.kind = kind;
    }

    @Override
    public final Object a(Object param) {
        T.N_2 layer = (T.N_2) param;
        m3.i_2.e(layer, "$this$graphicsLayer");
        float value = ((Number) this.scroll.d()).floatValue();
        float progress = this.threshold > 0 ? value / this.threshold : 1.0F;
        float shown = n.u_2.l(progress, 0.0F, 1.0F);
        layer.c(this.kind == 3 ? shown : 1.0F - shown);
        return W2.o_2.a;
    }
}
