@file:JvmName("CacheSizes")

package app.offers.ui

import android.content.Context
import app.wallpaper2.ScreenMode
import java.io.File

/** Bytes the app's caches hold: the internal cache, and for Secondary the external one too (what CacheUtils clears). */
fun CacheSizeLoader(context: Context, screen: ScreenMode): Long {
    val internal = sizeOf(context.cacheDir)
    return if (screen == ScreenMode.Primary) internal else internal + sizeOf(context.externalCacheDir)
}

private fun sizeOf(dir: File?): Long {
    val files = dir?.listFiles() ?: return 0L
    var total = 0L
    for (file in files) {
        total += if (file.isDirectory) sizeOf(file) else file.length()
    }
    return total
}
