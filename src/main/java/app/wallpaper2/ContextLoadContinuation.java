/*
 * Keeps a context, five A.l0_2 values, the last result and a label for
 * ScreenComposables.loadVideoFilms. Its o method re-enters that method with this object as the
 * last argument.
 */
package app.wallpaper2;

import android.content.Context;

public final class ContextLoadContinuation extends d3.c_2 {
    public Context context;
    public A.l0_2 animState1;
    public A.l0_2 animState2;
    public A.l0_2 animState3;
    public A.l0_2 animState4;
    public A.l0_2 animState5;
    public Object result;
    public int label;

    public ContextLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the lower 31 bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return ScreenComposables.loadVideoFilms(null, null, null, null, null, null, this);
    }
}
