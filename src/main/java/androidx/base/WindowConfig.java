package androidx.base;

/**
 * Window mode SosoActivity hands to {@link WindowHelper}: immersive, bars hidden.
 */
public final class WindowConfig {
    public static final StatusBarMode mode = StatusBarMode.IMMERSIVE;
}
