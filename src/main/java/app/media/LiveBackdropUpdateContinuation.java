/*
 * Saved state for WallpaperRepository.updateLiveBackdrop. o keeps the resumed value, sets the sign
 * bit of label, and calls updateLiveBackdrop with this object.
 */
package app.media;

public final class LiveBackdropUpdateContinuation extends d3.c_2 {
    public WallpaperRepository repo;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public LiveBackdropUpdateContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLiveBackdrop(this);
    }
}
