// Stands for animation-core's AnimationVector1D as MultiLambda's converter kinds (13 to 17, which nothing builds: the
// served converters do that work) read and build it: value.
package app.animation;

public final class AnimationVector1D {
    public final float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }
}
