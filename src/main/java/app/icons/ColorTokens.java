package app.icons;

/** Colours of the PIN screens, as packed Compose colours (sRGB ARGB in the upper 32 bits). */
public final class ColorTokens {
    /** The PIN dots and their rings. */
    public static final long accent = ((long) 0xFFFFFFFF) << 32;
    /** The hint under the title after a wrong PIN. */
    public static final long error = ((long) 0xFFFF7A7A) << 32;
    /** The hint under the title otherwise. */
    public static final long subtitle = ((long) 0xB3FFFFFF) << 32;

    private ColorTokens() {
    }
}
