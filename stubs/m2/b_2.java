// Stands for foundation.gestures' fling behaviour as MultiStepLambda kind 6 (which nothing in the program builds)
// reads it: c = scroll the scope by a delta, giving what it consumed; g = take a pending drag delta.
package m2;

public abstract class b_2 {
    public abstract float c(o.o0_2 scope, float delta);

    /** Takes a pending drag delta (FilmOverlayLambda's library branch). */
    public abstract void g(o.N_2 delta);
}
