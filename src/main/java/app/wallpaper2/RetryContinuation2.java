/*
 * Continuation frame for CoroutineBridge.await: on resumption it stores the result, sets label's
 * top bit and re-enters await with itself.
 */
package app.wallpaper2;

public final class RetryContinuation2 extends d3.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object o(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CoroutineBridge.await(null, this);
    }

    public RetryContinuation2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
