// compile-only: the entry DeferredAction kind 4, which nothing builds, hands its composable; no file has it.
package app.wallpaper2;

public abstract class ScreensaverEntry {
}
