/*
 * Enum of screen constants; declaration order sets each constant's ordinal.
 */
package app.wallpaper2;

public enum Screen {
    Main,
    Folders,
    Rename,
    Device,
    InstallMethod
}
