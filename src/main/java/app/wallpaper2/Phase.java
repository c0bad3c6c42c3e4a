package app.wallpaper2;

/**
 * Source the media panel shows while no session is active.
 */
public enum Phase {
    /**
     * MediaPanelContent branches on these ordinals, so declaration order matters.
     */
    Network,
    Local,
    Photos,
}
