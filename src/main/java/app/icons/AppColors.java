package app.icons;

/**
 * Colours of the screensaver settings button, the notices and the media cards, as packed Compose
 * colours (sRGB ARGB in the upper 32 bits): light text on the dark launcher, inverted while pressed.
 */
public final class AppColors {
    public static final long textPrimary = ((long) 0xFFFFFFFF) << 32;
    public static final long background = ((long) 0x33FFFFFF) << 32;
    public static final long foreground = ((long) 0xFFFFFFFF) << 32;
    public static final long pressedBackground = ((long) 0xF2FFFFFF) << 32;
    public static final long pressedForeground = ((long) 0xFF15181C) << 32;
    /** A media card's plate and its border. */
    public static final long cardBackground = ((long) 0x33FFFFFF) << 32;
    public static final long cardBorder = ((long) 0x26FFFFFF) << 32;
    /** The selected card's border and check badge, and the colour on it. */
    public static final long accent = ((long) 0xFF64B5F6) << 32;
    public static final long onAccent = ((long) 0xFF0D1B2A) << 32;
    /** A card's title, and the title while pressed. */
    public static final long textNormal = ((long) 0xE6FFFFFF) << 32;
    public static final long textPressed = ((long) 0xFFFFFFFF) << 32;

    private AppColors() {
    }
}
