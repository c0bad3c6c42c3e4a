package app.media;

/** What the screensaver shows; WallpaperRepository stores it under "screensaver_mode" by name. */
public enum ScreensaverMode {
    Aerial,
    Photos,
    Clock,
    Videos,
    System
}
