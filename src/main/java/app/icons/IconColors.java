package app.icons;

/**
 * Colours of the round icon buttons and the device rows, as packed Compose colours (sRGB ARGB in
 * the upper 32 bits): a light plate with dark content when focused, light content otherwise.
 */
public final class IconColors {
    public static final long focusedBackground = ((long) 0xF2FFFFFF) << 32;
    public static final long surface = ((long) 0x26FFFFFF) << 32;
    public static final long focusedContent = ((long) 0xFF15181C) << 32;
    public static final long content = ((long) 0xFFFFFFFF) << 32;
    public static final long secondaryContent = ((long) 0xB3FFFFFF) << 32;
    /** A status that is in progress. */
    public static final long accent = ((long) 0xFF64B5F6) << 32;
    /** A status that is done (the default). */
    public static final long green = ((long) 0xFF66BB6A) << 32;
    /** Nothing drawn (a row's plate at rest). */
    public static final long TRANSPARENT = 0L;
    /** A disabled or unset value. */
    public static final long muted = ((long) 0x80FFFFFF) << 32;
    /** A pressed row: a light plate with dark content. */
    public static final long pressedBackground = ((long) 0xFFFFFFFF) << 32;
    public static final long pressedContent = ((long) 0xFF15181C) << 32;

    private IconColors() {
    }
}
