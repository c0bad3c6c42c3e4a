/*
 * Continuation for awaitStarted. Resuming stores the result, sets the label's sign bit and calls
 * awaitStarted again with a null first argument and this object, which also keeps the screen
 * state.
 */
package app.wallpaper2;

public final class TriggerContinuation extends d3.c_2 {

    public WallpaperScreenState trigger;
    public Object result;
    public int label;

    public TriggerContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        int flags = label;
        label = flags | Integer.MIN_VALUE; // set the sign bit
        return WallpaperFilmKt.awaitStarted(null, this);
    }
}
