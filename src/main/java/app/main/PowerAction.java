package app.main;

/** A power action the user can pick (WallpaperUpdateTask kind 0 tells whether it is ShutDown). */
public enum PowerAction {
    ShutDown
}
