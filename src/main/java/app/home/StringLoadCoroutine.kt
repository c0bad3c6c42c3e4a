package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StringLoadCoroutine(
    private val name: String,
    private val kind: Int,
) {
    /**
     * Kinds 2 and any value outside 0–3 both choose a place.
     */
    suspend fun run() = when (kind) {
        0 -> {
            // Eviction runs on IO, and invalidation then runs back on the caller's context.
            withContext(Dispatchers.IO) {
                app.installer.IconStore.evict(name)
            }
            app.installer.IconStore.invalidate()
            Unit
        }
        1 -> {
            app.media.WallpaperRepository.loadFrame(name)
            Unit
        }
        2 -> app.weather.WeatherRepository.choosePlace(name)
        3 -> app.media.WallpaperRepository.isCatalogReady(name)
        else -> app.weather.WeatherRepository.choosePlace(name)
    }
}
