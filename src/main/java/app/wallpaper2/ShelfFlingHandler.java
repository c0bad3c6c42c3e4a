package app.wallpaper2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.DecayAnimationSpec;
import kotlin.coroutines.Continuation;

/** The shelf's drag end, given the drag's velocity: flingJob lets the shelf go on and slow down. */
public final class ShelfFlingHandler implements l3.f_2 {
    public final boolean reduceMotion;
    public final l.c_2 scroll;
    public final l.t_2 decay;

    public ShelfFlingHandler(boolean reduceMotion, l.c_2 scroll, l.t_2 decay, Continuation completion) {
        this.reduceMotion = reduceMotion;
        this.scroll = scroll;
        this.decay = decay;
    }

    @Override
    public final Object e(Object scope, Object velocity, Object continuation) {
        return FlingJobKt.flingJob(reduceMotion, (Animatable) scroll.real, (DecayAnimationSpec) decay,
                ((Number) velocity).floatValue(), (Continuation) continuation);
    }
}
