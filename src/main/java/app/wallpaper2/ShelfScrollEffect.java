package app.wallpaper2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * Keyed on the target scroll and the manual-scroll flag: fadeJob scrolls the shelf to the row the focus asks for,
 * unless the user scrolls by hand; with reduced motion it jumps there.
 */
public final class ShelfScrollEffect implements l3.e_2 {
    public final boolean reduceMotion;
    public final l.c_2 scroll;
    public final float target;
    public final A.l0_2 manualScroll;

    public ShelfScrollEffect(boolean reduceMotion, l.c_2 scroll, float target, A.l0_2 manualScroll, Continuation completion) {
        this.reduceMotion = reduceMotion;
        this.scroll = scroll;
        this.target = target;
        this.manualScroll = manualScroll;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return FadeJobKt.fadeJob(reduceMotion, (Animatable) scroll.real, target, (MutableState) manualScroll,
                (Continuation) continuation);
    }
}
