// compile-only: named by ScreensaverCoroutine kind 5, which no file builds; no caller shows what it does (made with
// the context, the local films, the settings, the current film and FilmPlayback's flag, run by G2.u_2 kind 10).
package app.films

import android.content.Context
import app.wallpaper2.Film

class FilmPrefetcher(
    val context: Context,
    val films: List<Film>,
    val settings: FilmSettings,
    val film: Film,
    val flag: Boolean,
)
