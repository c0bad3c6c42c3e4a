/*
 * Saved state for WallpaperRepository.loadFrame. o records the resumed value, sets label's sign
 * bit, and calls loadFrame with null and itself.
 */
package app.media;

public final class NameContinuation extends d3.c_2 {
    public String name;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public NameContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFrame(null, this);
    }
}
