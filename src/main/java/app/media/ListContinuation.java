/*
 * Saved state for WallpaperRepository.refreshCatalog. o stores input, sets label's sign bit, and
 * re-enters refreshCatalog with false and itself.
 */
package app.media;

import java.util.List;

public final class ListContinuation extends d3.c_2 {
    public boolean force;
    public List items;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public ListContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCatalog(false, this);
    }
}
