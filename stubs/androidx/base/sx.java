package androidx.base;

/**
 * Stand-in for Glide's drawable transition options
 * (com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions, R8 name {@code sx});
 * {@link #b()} is withCrossFade(). A transition only animates the change, the image shown at the
 * end is the same, so the loader keeps it as a setting.
 */
public final class sx {

    public final int durationMillis;

    public sx(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    /** withCrossFade() */
    public static sx b() {
        return new sx(300);
    }
}
