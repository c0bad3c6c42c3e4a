/*
 * Works out tile pixel sizes from container width, columns and density. When evenSize is false, it
 * refreshes the shared cache key and base bitmaps before filling per-app entries.
 * ShaderBitmapCache is state shared across calls: currentKey drives eviction, and getCached
 * selects the apps still to render. Batches run strictly in sequence.
 */
package app.wallpaper2

import app.aerial2.AerialPanel
import app.home.BackgroundJob
import app.installer.AppIcon
import app.wallpaper2.AppShelfKt.itemHeight
import app.wallpaper2.TileKt.cachedRing
import app.wallpaper2.TileKt.ringGap
import app.wallpaper2.TileKt.ringInset
import app.wallpaper2.TileKt.ringMargin
import app.wallpaper2.TileKt.ringWidth
import app.wallpaper2.TileKt.roundToEvenPx
import app.wallpaper2.TileKt.tileRim
import app.wallpaper2.TileKt.tileShadow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Generates and caches tile rim, shadow and ring bitmaps for apps that have none cached yet.
 *
 * Dedups apps by object identity, filters out already-cached apps, then dispatches shadow
 * render coroutines in batches of 5 and runs [BackgroundJob] on the main dispatcher after
 * each batch.
 */
public suspend fun CoroutineScope.TileLoadCoroutine(
    containerWidth: Int,
    density: Float,
    columns: Int,
    evenSize: Boolean,
    apps: ArrayList<AppIcon>,
) {
    // The gap between neighbouring tiles is in dp and is chosen by the column count.
    val vInsetPx: Int = when (columns) { 6 -> 24; 4 -> 34; else -> 28 }
    // With 1000 px, density 2, 4 columns and an itemHeight of 10, this gives (500 - 20 - 102) / 4
    // = 94.5 dp, which is 189 px wide and about 106.3 px high at 16:9.
    val tileWidth: Float = density * ((containerWidth.toFloat() / density - itemHeight * 2f - vInsetPx.toFloat() * (columns.toFloat() - 1f)) / columns.toFloat())
    val tileHeight: Float = 9f * tileWidth / 16f
    val tileWidthPx: Int = AerialPanel.roundFloat(tileWidth)
    val tileHeightPx: Int = AerialPanel.roundFloat(tileHeight)
    val listSize: Int
    val bitmapHeight: Int
    // Only the per-app bitmap sizes switch to the roundToEvenPx values; tileWidthPx and
    // tileHeightPx stay as plain rounded values.
    if (evenSize) {
        listSize = roundToEvenPx(tileWidth)
        bitmapHeight = roundToEvenPx(tileHeight)
    } else {
        listSize = tileWidthPx
        bitmapHeight = tileHeightPx
    }
    // Ring sizes scaled from the rounded tile width to the bitmap width
    val ringStroke: Float = ringWidth * density * listSize.toFloat() / tileWidthPx.toFloat()
    // When evenSize is false the ratio is 1, so this equals density * 0.5.
    val scaledHalfDensity: Float = density * 0.5f * listSize.toFloat() / tileWidthPx.toFloat()
    // The width goes in the high 32 bits and the height in the low 32 bits, so a 189 by 106 tile
    // packs as (189 shl 32) or 106.
    val key: Long = (tileWidthPx.toLong() shl 32) or tileHeightPx.toLong()

    if (!evenSize) {
        // Eviction happens only when a different non-zero key was already stored. A first call, or
        // a call with the same size, keeps existing entries.
        val hadOld = ShaderBitmapCache.currentKey != 0L && ShaderBitmapCache.currentKey != key
        ShaderBitmapCache.currentKey = key
        val strokePx = ringWidth * density
        // Any failure while building these shared bitmaps is swallowed, so the key update and the
        // per-app loop still go ahead.
        runCatching {
            tileRim(tileWidthPx, tileHeightPx, strokePx, 0.5f * density, 1.0f)
            tileShadow(strokePx, tileWidthPx, tileHeightPx, ringMargin * density)
            cachedRing(strokePx, ringInset * density, ringGap * density, density, tileWidthPx, tileHeightPx)
        }
        if (hadOld) ShaderBitmapCache.evictStale()
    }

    // Dedup by identity
    val deduped = ArrayList<AppIcon>()
    val visited = HashSet<Int>()
    // Keeps the first icon for each handle identity hash; handles that are equal but distinct
    // objects are not merged.
    for (i in apps) if (visited.add(System.identityHashCode(i.handle))) deduped.add(i)

    val uncached = deduped.filter { ShaderBitmapCache.getCached(it.handle, listSize, bitmapHeight) == null }
    // When nothing is uncached, BackgroundJob never runs.
    if (uncached.isEmpty()) return

    // For example, 12 uncached apps run as batches of 5, 5 and 2, so BackgroundJob runs three
    // times.
    for (chunk in uncached.chunked(5)) {
        val tasks: List<Deferred<Any>> = chunk.map { icon ->
            async {
                (ShadowRenderSuspend(icon, listSize, bitmapHeight, ringStroke, scaledHalfDensity, null) as suspend CoroutineScope.() -> Any)()
            }
        }
        // awaitAll rethrows the first render failure, which ends the loop before the main-thread
        // job for that batch.
        tasks.awaitAll()
        withContext(Dispatchers.Main) {
            (BackgroundJob(2, null, 1) as suspend CoroutineScope.() -> Any?)()
        }
    }
}
