/*
 * Saved state for WallpaperRepository.downloadCatalogWallpaper. It has no owner field, so o calls
 * that static method through the class. It passes null and itself after recording input and
 * setting label's sign bit.
 */
package app.media;

public final class LoadContinuation extends d3.c_2 {
    public CatalogEntry key;
    public Throwable error;
    public Boolean succeeded;
    public boolean done;
    public int count;
    public Object input;
    public int label;

    public LoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        WallpaperRepository repository = WallpaperRepository.INSTANCE;
        return WallpaperRepository.downloadCatalogWallpaper(null, this);
    }
}
