/*
 * Reports whether the animatable's current value d(), as a float, is above half of threshold.
 */
package app.wallpaper2;

public final class ThresholdExceeded implements l3.a_2 {
    public final l.c_2 state;
    public final float threshold;

    public ThresholdExceeded(l.c_2 animatable, float threshold) {
        this.state = animatable;
        this.threshold = threshold;
    }

    @Override
    public final Object b() {
        // The comparison is strict: with threshold 10, a value of 6 gives true and 5 gives false.
        return ((Number) this.state.d()).floatValue() > (this.threshold / 2);
    }
}
