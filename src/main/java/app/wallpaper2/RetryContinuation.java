/*
 * Suspension frame for WallpaperFilmKt.restoreFrame: o() stores the resumed result, sets the sign
 * bit of label, and re-enters restoreFrame with null arguments and this frame.
 */
package app.wallpaper2;

public final class RetryContinuation extends d3.c_2 {
    public Object lastResult;
    public int label;
    public l.c_2 state;
    public W2.h_2 pending;

    public RetryContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperFilmKt.restoreFrame(null, null, null, this);
    }
}
