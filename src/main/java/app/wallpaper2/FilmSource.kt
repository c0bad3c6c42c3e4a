// compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does (the
// screensaver's current source and the list it prefetches from).
package app.wallpaper2

interface FilmSource
