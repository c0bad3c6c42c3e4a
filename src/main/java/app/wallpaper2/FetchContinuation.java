/*
 * Continuation for captureSmallFrame that keeps only the latest result and a label. Resuming
 * stores the result, sets the label's sign bit and re-enters captureSmallFrame with this object.
 */
package app.wallpaper2;

public final class FetchContinuation extends d3.c_2 {

    public Object result;
    public int label;

    public FetchContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        int flags = label;
        label = flags | Integer.MIN_VALUE; // set the sign bit
        return WallpaperFilmKt.captureSmallFrame(null, this);
    }
}
