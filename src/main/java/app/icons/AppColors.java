package app.icons;

/**
 * Colours of the screensaver settings button and the notices, as packed Compose colours (sRGB ARGB
 * in the upper 32 bits): light text on the dark launcher, inverted while pressed.
 */
public final class AppColors {
    public static final long textPrimary = ((long) 0xFFFFFFFF) << 32;
    public static final long background = ((long) 0x33FFFFFF) << 32;
    public static final long foreground = ((long) 0xFFFFFFFF) << 32;
    public static final long pressedBackground = ((long) 0xF2FFFFFF) << 32;
    public static final long pressedForeground = ((long) 0xFF15181C) << 32;

    private AppColors() {
    }
}
