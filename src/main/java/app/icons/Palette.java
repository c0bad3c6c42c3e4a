package app.icons;

/**
 * Colours of the settings rows, the tile badges and the weather line, as packed Compose colours
 * (sRGB ARGB in the upper 32 bits): light content on the dark launcher.
 */
public final class Palette {
    /** Secondary text (hints, values) under a row's title. */
    public static final long muted = ((long) 0x99FFFFFF) << 32;
    /** Hairline between settings sections. */
    public static final long divider = ((long) 0x1FFFFFFF) << 32;
    /** Highlighted text (the weather line). */
    public static final long accent = ((long) 0xFF64B5F6) << 32;
    /** Plate behind a tile's status badge. */
    public static final long badgeBackground = ((long) 0xCC1B1F24) << 32;

    private Palette() {
    }
}
