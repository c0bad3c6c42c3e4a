/*
 * Ensures ShadowCache holds an entry for the backdrop at its rounded pixel size. It bumps
 * loadProgress only when this call leaves behind an entry that was missing before.
 */
package app.wallpaper2

import androidx.compose.runtime.MutableIntState
import app.canvas.BackdropInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun CoroutineScope.cacheBackdrop(
    backdropInfo: BackdropInfo,
    rawWidthPx: Float,
    rawHeightPx: Float,
    colorRatio: Float,
    alphaRatio: Float,
    loadProgress: MutableIntState
) {
    // The cache is keyed by rounded integer sizes, so 100.4 and 99.6 both look up 100.
    val cachedWidth = rawWidthPx.roundToInt()
    val cachedHeight = rawHeightPx.roundToInt()
    val displayWidthPx = rawWidthPx.roundToInt().toFloat()
    // A width of 200.6 rounds to 201, giving a previewWidth of colorRatio × 201 / 200.6.
    val previewWidth = colorRatio * displayWidthPx / rawWidthPx
    // Each extent is scaled by its own rounding ratio.
    val widthScalePx = rawHeightPx.roundToInt().toFloat()
    // With rawHeightPx 100.4, rounding gives 100, so the height preview is scaled by 100/100.4.
    val previewHeight = alphaRatio * widthScalePx / rawHeightPx
    // A cache hit returns without creating anything and without touching loadProgress.
    val cached = ShadowCache.getCached(backdropInfo, cachedWidth, cachedHeight)
    if (cached == null) {
        // Any failure in getOrCreate is discarded. Success is judged by re-reading the cache
        // below, not by this result.
        runCatching {
            ShadowCache.getOrCreate(backdropInfo, cachedWidth, cachedHeight, previewWidth, previewHeight)
        }
        val loaded = ShadowCache.getCached(backdropInfo, cachedWidth, cachedHeight)
        if (loaded != null) {
            // The counter is written on the main dispatcher. Observers of loadProgress see one
            // increment per newly loaded entry.
            withContext(Dispatchers.Main.immediate) {
                loadProgress.intValue += 1
            }
        }
    }
}
