package app.installer

import android.util.DisplayMetrics
import app.home.ItemRefresher

/** Renders the tiles' faces (rim, shadow and ring bitmaps) for the home's tiles at the display's size. */
object TileLoader {
    /**
     * The faces of [tiles] whose art has not loaded yet, through ItemRefresher's tile pass; [evenSize] renders them at
     * even pixel sizes (the second pass).
     */
    @JvmStatic
    suspend fun renderFaces(tiles: List<AppEntry>, metrics: DisplayMetrics, evenSize: Boolean) {
        kotlinx.coroutines.coroutineScope {
            with(ItemRefresher(0, evenSize, tiles, metrics)) { run() }
        }
    }
}
