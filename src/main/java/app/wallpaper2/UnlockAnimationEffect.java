package app.wallpaper2;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;

/**
 * Keyed on the unlock state: the unlock progress (kind 0) or the clock's unlock slide (kind 1) goes to 1 when the
 * shelf unlocks and back to 0 when it locks, at once with reduced motion (FadeAnimationJob; kind picks its fade-out).
 */
public final class UnlockAnimationEffect implements l3.e_2 {
    public final boolean reduceMotion;
    public final l.c_2 progress;
    public final boolean unlocked;
    public final int kind;

    public UnlockAnimationEffect(boolean reduceMotion, l.c_2 progress, boolean unlocked, Continuation completion, int kind) {
        this.reduceMotion = reduceMotion;
        this.progress = progress;
        this.unlocked = unlocked;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return new FadeAnimationJob(reduceMotion, (Animatable) progress.real, unlocked, kind).run((Continuation) continuation);
    }
}
