/*
 * Sets graphics-layer properties from a shared animated progress, so that items in a group start
 * one after another by their position. The local progress is clamped to 0..1. Once it is above
 * zero, c gets one minus it, x gets a() times 96 times it, and h gets a mode chosen by
 * useFirstMode.
 */
package app.wallpaper2;

public final class ProgressFadeLayer implements l3.c_2 {
    public final l.c_2 animatable;
    public final int index;
    public final int groupSize;
    public final boolean useFirstMode;

    public ProgressFadeLayer(l.c_2 animatable, int index, int groupSize, boolean useFirstMode) {
        this.animatable = animatable;
        this.index = index;
        this.groupSize = groupSize;
        this.useFirstMode = useFirstMode;
    }

    @Override
    public final Object a(Object obj) {
        T.N_2 graphicsLayerScope = (T.N_2) obj;
        m3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
        // each position in a group starts slightly later than the one before it
        float floatValue = n.u_2.l((((Number) this.animatable.d()).floatValue() - ((this.index % this.groupSize) * 0.05f)) / 0.6f, 0.0f, 1.0f);
        // Example: progress 0.5, index 7, groupSize 4 gives position 3, so 0.5 - 0.15 = 0.35,
        // divided by 0.6 is about 0.583, and c gets about 0.417. At zero or below nothing is set.
        // A groupSize of 0 makes the % throw ArithmeticException.
        if (floatValue > 0.0f) {
            graphicsLayerScope.c(1.0f - floatValue);
            graphicsLayerScope.x(graphicsLayerScope.a() * 96 * floatValue);
            graphicsLayerScope.h(this.useFirstMode ? 1 : 2);
        }
        return W2.o_2.a;
    }
}
