package app.aerial.settings;

/** How the focused tile is marked; stored under "focus_style" by its key (see app.lookup.Lookups). */
public enum FocusMode {
    HighContrast("high_contrast"),
    Standard("standard");

    public final String key;

    FocusMode(String key) {
        this.key = key;
    }
}
