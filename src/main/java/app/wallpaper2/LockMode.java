/*
 * Two lock modes, Unlock and Create, passed to PinScreens.pinScreen.
 */
package app.wallpaper2;

public enum LockMode {
    Unlock,
    Create;

    LockMode() {
    }
}
