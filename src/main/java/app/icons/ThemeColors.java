package app.icons;

/** Borders of the app menu's panel, as packed Compose colours (sRGB ARGB in the upper 32 bits). */
public final class ThemeColors {
    public static final long selectedBorder = ((long) 0xE6FFFFFF) << 32;
    public static final long border = ((long) 0x33FFFFFF) << 32;

    private ThemeColors() {
    }
}
