// compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does (the value
// of the state the prefetch hands its prefetcher).
package app.films

interface FilmSettings
