// R8 lambda group of suspend blocks (SuspendLambda of a CoroutineScope), one case per kind; built by the home screens.
package A;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class O0_2 extends d3.i_2 implements l3.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private int label;

    public O0_2(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public O0_2(Object first, Object second, Continuation continuation, int kind) {
        this(first, second, null, continuation, kind);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((O0_2) l((Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation l(Continuation continuation, Object value) {
        return new O0_2(first, second, third, continuation, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object o(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 5:
                // AppShelfKt (keyed on the unlock state and the film's dismissal): once the film
                // over the shelf is dismissed, the shelf counts as woken, so the idle wait starts
                // over from now.
                if ((Boolean) ((MutableState<Object>) third).getValue()) {
                    ((l3.a_2) second).b();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // PreviewLoadJob (no item any more): both preview animations fade out together.
                if (label == 0) {
                    label = 1;
                    Object outcome = app.wallpaper2.PreviewLoadJobKt.fadeOutPreview(first, second, this);
                    if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds 0 (ScreensaverCoroutine.kt) and 4 (PreviewLoadJob.kt) come with the
                // screensaver and the wallpaper previews.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
