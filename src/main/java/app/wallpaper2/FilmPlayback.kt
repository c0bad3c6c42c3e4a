// compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does (a
// Boolean state handed to the prefetcher; nothing sets it).
package app.wallpaper2

object FilmPlayback {
    lateinit var playbackFlag: A.l0_2
}
