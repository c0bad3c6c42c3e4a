/*
 * A value pair of a T.h_2 backdrop and a float weight, both set once in the constructor.
 */
package app.wallpaper2;

public final class WeightedSpacing {
    public final T.h_2 backdrop;
    public final float weight;

    public WeightedSpacing(T.h_2 backdrop, float weight) {
        this.backdrop = backdrop;
        this.weight = weight;
    }
}
