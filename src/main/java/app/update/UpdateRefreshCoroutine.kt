/*
 * Runs one suspend job chosen by label: an app-update check, deleting or probing the downloaded
 * update file, setting wallpaper progress, wallpaper refreshes, or a weather fetch. These jobs
 * work through AppUpdater, WallpaperRepository and WeatherRepository. Network fetches switch to
 * Dispatchers.IO, and the update-cache flag is always set on Dispatchers.Main. Preferences are
 * written through editors committed with apply, so those writes finish asynchronously. Only the
 * fallback branch returns something other than Unit.
 */
package app.update

import app.media.WallpaperRepository
import app.weather.WeatherRepository
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpdateRefreshCoroutine(
    private val label: Int,
    private var stage: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        return when (label) {
            0 -> {
                val info = withContext(Dispatchers.IO) { AppUpdater.fetchLatest() }
                val store = AppUpdater.prefs
                val editor = store.edit()
                // The check time is saved even when the fetch fails, but the version, URL and note
                // are stored only when info is non-null.
                editor.putLong("checked_at", System.currentTimeMillis())
                info?.let {
                    editor.putString("latest", it.first)
                    editor.putString("apk_url", it.second)
                    editor.putString("note", it.third)
                }
                editor.apply()
                // An offer is shown only if the fetched version is newer than libraryVersion and
                // differs from the one stored under ignored, and the early return keeps the
                // clearing branch below from running.
                if (info != null && AppUpdater.isNewerVersion(info.first, AppUpdater.libraryVersion)) {
                    val prefs = AppUpdater.prefs
                    if (prefs.getString("ignored", null) != info.first) {
                        AppUpdater.setLatestVersion(info.first)
                        AppUpdater.setApkUrl(info.second)
                        // An empty note is passed on as null.
                        AppUpdater.setNote(info.third.takeIf { it.isNotEmpty() })
                        AppUpdater.showInstallOffer()
                        return Unit
                    }
                }
                // Reaching here with info means the version was not newer or was ignored, so the
                // pending state is cleared, while a null result from a failed fetch leaves it
                // untouched.
                if (info != null) {
                    AppUpdater.setLatestVersion(null)
                    AppUpdater.setApkUrl(null)
                    AppUpdater.setNote(null)
                    AppUpdater.setOfferVisible(false)
                    AppUpdater.stateFlow.value = null
                } else {
                    Log.w("AppUpdates", "check failed; keeping pending update state")
                }
                return Unit
            }

            1 -> {
                val context = AppUpdater.app
                // The file and the ready_ver key are removed before the cache is reported as not
                // ready.
                AppUpdater.updatePath(context).delete()
                val store = AppUpdater.prefs
                val editor = store.edit()
                editor.remove("ready_ver")
                editor.apply()
                withContext(Dispatchers.Main) { AppUpdater.setCacheReady(false) }
                return Unit
            }

            2 -> {
                val context = AppUpdater.app
                val image = AppUpdater.updatePath(context)
                val n = image.isFile
                // The cache counts as ready only for a regular file of at least one byte, so a
                // missing or empty file gives false.
                val value = n && image.length() > 0L
                withContext(Dispatchers.Main) { AppUpdater.setCacheReady(value) }
                return Unit
            }

            3 -> {
                // stage is used only here, passed through as the progress value.
                WallpaperRepository.setDownloadProgress(stage)
                return Unit
            }

            4 -> {
                WallpaperRepository.refresh()
                return Unit
            }

            5 -> {
                WallpaperRepository.maybeRefresh(false)
                return Unit
            }

            6 -> {
                // This makes the same call as label 5, but only after waiting 15000 ms (15
                // seconds).
                delay(15000L)
                WallpaperRepository.maybeRefresh(false)
                return Unit
            }

            7 -> {
                WallpaperRepository.refresh()
                return Unit
            }

            8 -> {
                WallpaperRepository.maybeRefresh(true)
                return Unit
            }

            9 -> {
                // The job waits 1800000 ms, which is 30 minutes, before marking the wallpaper
                // inactive.
                delay(1800000L)
                WallpaperRepository.setActive(false)
                return Unit
            }

            10 -> {
                val fetched = withContext(Dispatchers.IO) { WeatherRepository.fetchWeather() }
                val store = WeatherRepository.prefs
                // The saved place is applied whether or not the fetch succeeded.
                val place = store.getString("place", null)
                if (place != null) {
                    WeatherRepository.currentPlace.value = place
                }
                // This is true exactly when the fetch returned null.
                WeatherRepository.refreshRequested = fetched == null
                fetched?.let { weather ->
                    WeatherRepository.currentWeather.value = weather
                    val editor = WeatherRepository.prefs.edit()
                    editor.putLong("fetched_at", System.currentTimeMillis())
                    editor.putInt("celsius", weather.celsius)
                    editor.putString("kind", weather.kind.name)
                    editor.putBoolean("day", weather.isDay)
                    // A missing high or low is stored as Int.MIN_VALUE.
                    editor.putInt("high", weather.high ?: Int.MIN_VALUE)
                    editor.putInt("low", weather.low ?: Int.MIN_VALUE)
                    editor.apply()
                }
                return Unit
            }

            else -> (input as Number).toInt() > 0
        }
    }
}
