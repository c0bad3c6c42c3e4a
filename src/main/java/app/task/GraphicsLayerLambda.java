/*
 * Five-mode lambda over one progress state. Modes 0, 2, 3 and the default are graphicsLayer blocks
 * that pass progress, or 1 minus progress, to the layer scope. Mode 1 is a Canvas block that draws
 * a cached ring bitmap stretched past the canvas by an inset that depends on progress.
 */
package app.task;

import A.I_2;
import A.T0_2;
import A.m1_2;

import T.N_2;

import W2.Unit;

import app.aerial2.AerialPanel;
import app.wallpaper2.IndicatorStyle;
import app.wallpaper2.TileKt;

import l3.Function1;

import m3.Intrinsics;

import android.graphics.Bitmap;

public final class GraphicsLayerLambda implements l3.c_2.ByInvoke {
    public final m1_2 progress;
    public final int mode;

    public GraphicsLayerLambda(m1_2 progress, int mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.mode) {
            case 0: {
                N_2 graphicsLayerScope = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                m1_2 progress = this.progress;
                // Mode 0 passes the same progress value to both n and q.
                graphicsLayerScope.n(((Number) progress.getValue()).floatValue());
                graphicsLayerScope.q(((Number) progress.getValue()).floatValue());
                break;
            }
            case 1: {
                V.d_2 drawScope = (V.d_2) receiver;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                int width = AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.b() >> 32)));
                int height = AerialPanel.roundFloat(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)));
                // Ring width, inset, gap and 1 are each converted with p before TileKt.cachedRing,
                // which also receives the rounded canvas size.
                float ringWidth = drawScope.p(TileKt.ringWidth);
                float ringInset = TileKt.ringInset;
                IndicatorStyle indicatorStyleCachedRing = TileKt.cachedRing(ringWidth, drawScope.p(ringInset), drawScope.p(TileKt.ringGap), drawScope.p(1), width, height);
                T.h_2 backdropInfo = (T.h_2) indicatorStyleCachedRing.painter;
                Bitmap bitmap = backdropInfo.a;
                float padding = indicatorStyleCachedRing.alpha;
                float shrink = drawScope.p(ringInset) * 0.6f;
                // The ring grows outward by up to 60% of the inset as progress goes to 1
                float inset = padding - (1.0f - ((Number) this.progress.getValue()).floatValue()) * shrink;
                float translation = -inset;
                ((I_2) drawScope.v().j).C(translation, translation);
                try {
                    float sizeX = Float.intBitsToFloat((int) (drawScope.b() >> 32));
                    float doubleInset = 2 * inset;
                    // Each scale stretches the bitmap over the canvas plus the inset on both
                    // sides: a 200-wide canvas with inset 10 over a 220-wide bitmap gives 1.0.
                    float scaleX = (sizeX + doubleInset) / bitmap.getWidth();
                    float scaleY = (Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)) + doubleInset) / bitmap.getHeight();
                    T0_2 drawContext = drawScope.v();
                    // The value from z() is saved, and t().k() is paired with t().i(); both are
                    // undone in the inner finally, before the outer finally calls C.
                    long savedSize = drawContext.z();
                    drawContext.t().k();
                    try {
                        ((I_2) drawContext.j).B(scaleX, scaleY, 0L);
                        A.k_2.n(drawScope, backdropInfo, null, 62);
                    } finally {
                        drawContext.t().i();
                        drawContext.M(savedSize);
                    }
                } finally {
                    I_2 transform = (I_2) drawScope.v().j;
                    float restore = -translation;
                    transform.C(restore, restore);
                }
                break;
            }
            case 2: {
                N_2 graphicsLayerScope2 = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                graphicsLayerScope2.c(1.0f - ((Number) this.progress.getValue()).floatValue());
                // Modes 2 and 3 do the same thing: c gets 1 minus progress and h gets 2.
                graphicsLayerScope2.h(2);
                break;
            }
            case 3: {
                N_2 graphicsLayerScope3 = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope3, "$this$graphicsLayer");
                graphicsLayerScope3.c(1.0f - ((Number) this.progress.getValue()).floatValue());
                graphicsLayerScope3.h(2);
                break;
            }
            default: {
                N_2 graphicsLayerScope4 = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope4, "$this$graphicsLayer");
                // Any mode above 3 passes progress to c unchanged.
                graphicsLayerScope4.c(((Number) this.progress.getValue()).floatValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
