/*
 * Runs one of several name-keyed repository calls, chosen by kind. Through g, the class can also
 * run as a launched coroutine block.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StringLoadCoroutine(
    private val name: String,
    private val kind: Int,
) : l3.e_2 {
    /** The launched form (the app menu's icon reset, PlayerEventHandler): the name, no completion, the kind. */
    constructor(name: String, completion: Continuation<*>?, kind: Int) : this(name, kind)

    /** Runs as a launched coroutine's block. */
    @Suppress("UNCHECKED_CAST")
    override fun g(p1: Any?, p2: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)

    /**
     * Kinds 0 and 1 yield Unit. Kinds 2 and any unlisted value yield choosePlace's result, and
     * kind 3 yields isCatalogReady's result.
     */
    suspend fun run() = when (kind) {
        0 -> {
            // Eviction runs on IO. Invalidation then runs back on the caller's context.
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
