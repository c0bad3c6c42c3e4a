package app.common;

/**
 * The shelf's value lambdas over an Animatable (kinds 1 to 8, one per place in AppShelfKt): each reads the
 * animatable's current value, so the reader follows the animation frame by frame.
 */
public final class AnimatableValue implements l3.a_2 {
    public final l.c_2 animatable;
    public final int kind;

    public AnimatableValue(l.c_2 animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return animatable.d();
    }
}
