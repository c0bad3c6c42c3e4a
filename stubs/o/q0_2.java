// Stands for foundation.gestures' ScrollingLogic as the library branches merged into DeferredAction and
// FilmOverlayLambda (which nothing in the program builds) read it: c = dispatch a scroll (scope, delta, source),
// d/e = to an offset and back to a float, g = reverse if needed, h = the offset on its single axis, k = its nested
// scroll scope; l = the scroll scope TileExportTask.kt kind 17 hands its block (nothing builds that kind). The
// served scrollable keeps its own.
package o;

public abstract class q0_2 {
    public Object k;

    public Object l;

    public abstract long c(Object scope, long delta, int source);

    public abstract long d(float value);

    public abstract float d(long offset);

    public abstract float e(long offset);

    public abstract long g(long offset);

    public abstract float g(float value);

    public abstract long h(long offset);
}
