/*
 * Saved state for WallpaperRepository.saveVideoFrame. o keeps the resumed value, sets label's sign
 * bit, and calls saveVideoFrame with null, null, 0L and itself.
 */
package app.media;

public final class TimestampContinuation extends d3.c_2 {
    public String path;
    public long timestamp;
    public String name;
    public int count;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public TimestampContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveVideoFrame(null, null, 0L, this);
    }
}
