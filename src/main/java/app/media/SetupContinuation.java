/*
 * Saved state for WallpaperRepository.storeFrame. o records input, flags label's sign bit, and
 * calls storeFrame with three nulls and this object.
 */
package app.media;

import A.J0_2;

public final class SetupContinuation extends d3.c_2 {
    public String path;
    public J0_2 entry;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public SetupContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.storeFrame(null, null, null, this);
    }
}
