package androidx.base;

/**
 * How {@link StatusBarHelper} shows the system bars: IMMERSIVE hides status and navigation bars
 * until the user swipes them in.
 */
public enum StatusBarMode {
    IMMERSIVE
}
