/*
 * Computes a graphics-layer transform from a progress read from scaleProvider and a stored pair of
 * an anchor S.c_2 and a float. If the pair is null or the progress is 0 or less, nothing is set.
 * Otherwise the layer scales from 1 toward the ratio of the clock text size to this.size, shifts
 * toward the clock's padded position plus offset, and fades unless AerialSettings.keepsOpacity().
 */
package app.wallpaper2;

import app.aerial.settings.AerialSettings;

/** graphicsLayer block that scales and moves the layer towards the anchor as the progress grows. */
public final class ScaledLayerBlock implements l3.c_2 {
    public final l3.a_2 scaleProvider;
    public final long size;
    public final long offset;
    public final float verticalShift;
    public final A.l0_2 visibleState;

    public ScaledLayerBlock(l3.a_2 action, long j, long j2, float f, A.l0_2 mutableState) {
        this.scaleProvider = action;
        this.size = j;
        this.offset = j2;
        this.verticalShift = f;
        this.visibleState = mutableState;
    }

    @Override
    public final Object a(Object obj) {
        T.N_2 graphicsLayerScope = (T.N_2) obj;
        m3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
        float floatValue = ((Number) this.scaleProvider.b()).floatValue();
        W2.h_2 pair = (W2.h_2) this.visibleState.getValue();
        if (pair != null) {
            S.c_2 anchor = (S.c_2) pair.h;
            float floatValue2 = ((Number) pair.i).floatValue();
            if (!(floatValue <= 0.0f)) {
                float scale = A.k_2.f(ClockScreenKt.clockTextStyle.a.b, graphicsLayerScope) / A.k_2.f(this.size, graphicsLayerScope);
                // Linear blend by progress: with ratio 0.5 and progress 0.4 the scale is (0.5 - 1)
                // * 0.4 + 1 = 0.8, reaching 0.5 at progress 1.
                float layerScale = ((scale - 1.0f) * floatValue) + 1.0f;
                graphicsLayerScope.s(T.q_2.f(0.0f, 0.0f));
                graphicsLayerScope.n(layerScale);
                graphicsLayerScope.q(layerScale);
                float topPadding = ClockScreenKt.clockTopPadding * graphicsLayerScope.y.a();
                float capOffset = A.k_2.f(ClockScreenKt.clockTextStyle.a.b, graphicsLayerScope) * 0.242f;
                float top = topPadding + capOffset;
                AerialSettings aerialSettings = AerialSettings.INSTANCE;
                // End-aligned layout takes the pair's float as the right edge, minus the side
                // padding and the scaled anchor width; otherwise the target is the side padding.
                // Both cases subtract anchor.a.
                float left = AerialSettings.isEndAligned() ? (floatValue2 - (ClockScreenKt.clockSidePadding * graphicsLayerScope.y.a()) - ((anchor.c - anchor.a) * scale)) - anchor.a : (graphicsLayerScope.y.a() * ClockScreenKt.clockSidePadding) - anchor.a;
                long j = this.offset;
                // Translations scale with progress: 0 leaves the layer in place and 1 applies the
                // full shift.
                graphicsLayerScope.u((left + (F0.g_2.a(j) * graphicsLayerScope.y.a())) * floatValue);
                float anchorTop = anchor.b;
                graphicsLayerScope.x((((top - ((graphicsLayerScope.y.a() * this.verticalShift) * scale)) - anchorTop) + (F0.g_2.b(j) * graphicsLayerScope.y.a())) * floatValue);
                if (!AerialSettings.keepsOpacity()) {
                    graphicsLayerScope.c(1.0f - floatValue);
                }
            }
        }
        return W2.o_2.a;
    }
}
