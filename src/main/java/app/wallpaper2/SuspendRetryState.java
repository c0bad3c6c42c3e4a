/*
 * Holds the continuation state for FilmFrameLoader.decodeFrame. Resuming stores the result, sets
 * label's top bit, and re-enters decodeFrame with null, zeros and false for the other arguments
 * and this object last.
 */
package app.wallpaper2;

public final class SuspendRetryState extends d3.c_2 {
    public final FilmFrameLoader owner;
    public long startTime;
    public boolean flagC;
    public Object result;
    public int label;
    public int width;
    public int height;
    public boolean flagA;
    public boolean flagB;

    public SuspendRetryState(FilmFrameLoader owner, d3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.decodeFrame(null, 0L, 0, 0, false, false, false, this);
    }
}
