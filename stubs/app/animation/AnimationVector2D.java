// Stands for animation-core's AnimationVector2D as MultiLambda's converter kinds (18 to 25, which nothing builds: the
// served converters do that work) read and build it: v1, v2.
package app.animation;

public final class AnimationVector2D {
    public final float v1;
    public final float v2;

    public AnimationVector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
