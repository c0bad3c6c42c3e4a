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
    /** A badge's count. */
    public static final long badge = ((long) 0xFFFFFFFF) << 32;
    /** The slider and the network pill: plate and content at rest and pressed, the pill while active. */
    public static final long surface = ((long) 0x26FFFFFF) << 32;
    public static final long content = ((long) 0xFFFFFFFF) << 32;
    public static final long pressedSurface = ((long) 0xF2FFFFFF) << 32;
    public static final long pressedContent = ((long) 0xFF15181C) << 32;
    public static final long pillActive = ((long) 0xF2FFFFFF) << 32;
    public static final long pillActiveContent = ((long) 0xFF15181C) << 32;

    private Palette() {
    }
}
