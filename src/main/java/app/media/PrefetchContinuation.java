/*
 * Saved state for WallpaperRepository.isCatalogReady. o stores input, flags label's sign bit, and
 * re-enters isCatalogReady with null and this object.
 */
package app.media;

public final class PrefetchContinuation extends d3.c_2 {
    public CatalogEntry key;
    public Object input;
    public int label;
    public final WallpaperRepository owner;

    public PrefetchContinuation(WallpaperRepository self, d3.c_2 continuation) {
        super(continuation);
        this.owner = self;
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCatalogReady(null, this);
    }
}
