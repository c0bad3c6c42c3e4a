// Stands for foundation.gestures' ScrollingLogic as the library branches merged into DeferredAction and
// FilmOverlayLambda (which nothing in the program builds) read it: c = dispatch a scroll, d/e/g/h = its conversions,
// k = its nested scroll scope. The served scrollable keeps its own.
package o;

public abstract class q0_2 {
    public Object k;

    public abstract long c(Object scope, long delta, int source);

    public abstract float d(long value);

    public abstract long e(long value);

    public abstract long g(long value);

    public abstract long h(float value);
}
