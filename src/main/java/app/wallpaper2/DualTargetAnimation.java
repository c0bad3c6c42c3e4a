package app.wallpaper2;

import kotlin.coroutines.Continuation;

/** A launched bump of the tile's offset both ways at once (BubbleAnimation.kt's BubbleAnimation, kind 0). */
public final class DualTargetAnimation implements l3.e_2 {
    public final l.c_2 offset;
    public final float x;
    public final float y;
    public final int kind;

    public DualTargetAnimation(l.c_2 offset, float x, float y, Continuation completion, int kind) {
        this.offset = offset;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return BubbleAnimationKt.BubbleAnimation(this.kind, this.offset.real, this.x, this.y, (Continuation) continuation);
    }
}
