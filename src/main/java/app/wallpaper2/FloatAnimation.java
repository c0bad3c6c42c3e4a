package app.wallpaper2;

import kotlin.coroutines.Continuation;

/**
 * A launched float animation (FloatAnimation.kt's FloatAnimation, by kind): kinds 0 and 1 bump the tile's offset by five
 * times the amount one way or the other and spring back, kind 2 moves the shelf's scroll down by the amount.
 */
public final class FloatAnimation implements l3.e_2 {
    public final Object target;
    public final float amount;
    public final int kind;

    public FloatAnimation(Object target, float amount, Continuation completion, int kind) {
        this.target = target;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        Object target = this.target instanceof l.c_2 ? ((l.c_2) this.target).real : this.target;
        return FloatAnimationKt.FloatAnimation(this.kind, target, this.amount, (Continuation) continuation);
    }
}
