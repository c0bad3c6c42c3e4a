/*
 * Saved state for WallpaperRepository.syncLive. o stores the resumed value, sets the sign bit of
 * label, and re-enters syncLive with itself.
 */
package app.media;

public final class SourceContinuation extends d3.c_2 {
    public E3.a_2 lock;
    public int count;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public SourceContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncLive(this);
    }
}
