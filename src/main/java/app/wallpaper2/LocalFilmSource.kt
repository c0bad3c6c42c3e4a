// compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does (a
// FilmSource whose film the prefetch reads).
package app.wallpaper2

class LocalFilmSource(val film: Film?) : FilmSource
