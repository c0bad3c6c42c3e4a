package androidx.base;

/**
 * Stand-in for Glide's disk cache strategy (com.bumptech.glide.load.engine.DiskCacheStrategy,
 * R8 name {@code fw}). {@link #a} is the default one (the readable twin of the callers names it
 * DEFAULT), {@link #b} the one the callers pair with "only from cache" to show an earlier loaded
 * wallpaper; both keep downloaded image data in the disk cache and read it back from there.
 */
public final class fw {

    public static final fw a = new fw("AUTOMATIC", true);
    public static final fw b = new fw("DATA", true);

    public final String name;
    /** Downloaded source data is written to, and read from, the disk cache. */
    public final boolean cachesData;

    private fw(String name, boolean cachesData) {
        this.name = name;
        this.cachesData = cachesData;
    }

    @Override
    public String toString() {
        return name;
    }
}
