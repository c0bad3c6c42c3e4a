package app.installer;

import checks.Intrinsics;

/**
 * label and art must be non-null. stamp and rank are taken as given.
 */
public final class ArtworkEntry {
    public final AppIcon art;
    public final String label;
    public final long stamp;
    public final int rank;

    public ArtworkEntry(long stamp, int rank, String label, AppIcon art) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(art, "art");
        this.stamp = stamp;
        this.rank = rank;
        this.label = label;
        this.art = art;
    }
}
