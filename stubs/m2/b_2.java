// Stands for foundation.gestures' fling behaviour as MultiStepLambda kind 6 (which nothing in the program builds)
// reads it: c = scroll the scope by a delta, giving what it consumed; f = its channel of pending drag
// deltas and f(channel) the next one (tryReceive), g = take one.
package m2;

public abstract class b_2 {
    /** The channel of pending drag deltas. */
    public Object f;

    /** The next pending drag delta from the channel, or null when none waits (tryReceive). */
    public static o.N_2 f(Object channel) {
        return (o.N_2) l.Anim.tryReceive(channel);
    }
    public abstract float c(o.o0_2 scope, float delta);

    /** Takes a pending drag delta (FilmOverlayLambda's library branch). */
    public abstract void g(o.N_2 delta);
}
