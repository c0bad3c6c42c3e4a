/*
 * Two-mode lambda over a progress source: mode 0 receives an S.b_2 and only invokes the source,
 * discarding both the receiver and the result; any other mode passes 1 minus n.u_2.l(progress x
 * 2.5, 0, 1) to the layer scope's c.
 */
package app.task;

import T.N_2;

import W2.Unit;

import l3.Function0;
import l3.Function1;

import m3.Intrinsics;

public final class GlassLayerLambda implements l3.c_2.ByInvoke {
    public final Function0 progressSource;
    public final int mode;

    public GlassLayerLambda(int mode, Function0 progressSource) {
        this.mode = mode;
        this.progressSource = progressSource;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.mode) {
            case 0: {
                S.b_2 offset = (S.b_2) receiver;
                this.progressSource.invoke();
                break;
            }
            default: {
                N_2 graphicsLayerScope = (N_2) receiver;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.c(1.0f - n.u_2.l(((Number) this.progressSource.invoke()).floatValue() * 2.5f, 0.0f, 1.0f));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
