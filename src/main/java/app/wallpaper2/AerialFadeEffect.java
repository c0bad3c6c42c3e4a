package app.wallpaper2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * The shelf's aerial effect, keyed on whether aerial is active: filmSwitchJob with the kind, whether the film goes on
 * seamlessly (aerial active), the aerial progress and the film's dismissed flag.
 */
public final class AerialFadeEffect implements l3.e_2 {
    public final boolean active;
    public final l.c_2 progress;
    public final A.l0_2 dismissed;
    public final int kind;

    public AerialFadeEffect(boolean active, l.c_2 progress, A.l0_2 dismissed, Continuation completion, int kind) {
        this.active = active;
        this.progress = progress;
        this.dismissed = dismissed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return FilmSwitchJobKt.filmSwitchJob(kind, active, (Animatable) progress.real, (MutableState) dismissed,
                (Continuation) continuation);
    }
}
