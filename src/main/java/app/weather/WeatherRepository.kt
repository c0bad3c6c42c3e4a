/*
 * Keeps the app's current weather and place in Compose state, backed by shared preferences that
 * persist the location and the last reading. init must run first: it loads the saved place and
 * restores the cached reading if it is under three hours old. refreshWeather runs fetchWeather on
 * the IO dispatcher, publishes the result and caches it, and refreshIfStale decides when to call
 * it. fetchWeather takes coordinates from preferences, a one-time city correction or an IP lookup,
 * then queries a forecast endpoint and maps its weather code to a Category. choosePlace geocodes a
 * city, stores it as the chosen place and refreshes.
 */
package app.weather

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WeatherRepository {
    @JvmField val currentWeather: MutableState<CurrentWeather?> = mutableStateOf(null)
    @JvmField val currentPlace: MutableState<String?> = mutableStateOf(null)
    val placeChosen: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set only by init, and fetchWeather and choosePlace read it, so calling either before init
     * throws.
     */
    lateinit var prefs: SharedPreferences
    private lateinit var appContext: Context
    private var initialized = false
    /**
     * Stays 0 until the first refresh, so the first refreshIfStale after init always refreshes.
     */
    private var lastFetchedAt = 0L
    /**
     * Launches on Main so the state writes after withContext happen on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var refreshJob: Job? = null
    var refreshRequested = false

    /**
     * Reads the first element of a daily array. A missing object, array or element gives NaN or
     * null, which becomes null; 21.6 rounds to 22.
     */
    private fun parseDailyValue(daily: JSONObject?, key: String): Int? {
        val value = daily?.optJSONArray(key)?.optDouble(0)?.takeIf { !it.isNaN() }
        return value?.roundToInt()
    }

    fun init(ctx: android.content.ContextWrapper) {
        // Repeated init calls return here, so preferences are loaded once per process.
        if (initialized) return
        initialized = true
        appContext = ctx.applicationContext
        prefs = appContext.getSharedPreferences("weather", Context.MODE_PRIVATE)
        currentPlace.value = prefs.getString("place", null)
        placeChosen.value = prefs.getBoolean("chosen", false)
        // restore the last known weather so it shows right away, before any fetch
        if (System.currentTimeMillis() - prefs.getLong("fetched_at", 0L) < 3 * 3_600_000L) {
            // A missing or unknown kind name makes valueOf throw, which runCatching turns into no
            // restore. The MIN_VALUE sentinels are what refreshWeather stores for an absent high
            // or low.
            runCatching { Category.valueOf(prefs.getString("kind", null) ?: "") }.getOrNull()?.let { kind ->
                currentWeather.value = CurrentWeather(
                    prefs.getInt("celsius", 0),
                    kind,
                    prefs.getBoolean("day", true),
                    prefs.getInt("high", Integer.MIN_VALUE).takeIf { it != Integer.MIN_VALUE },
                    prefs.getInt("low", Integer.MIN_VALUE).takeIf { it != Integer.MIN_VALUE }
                )
            }
        }
    }

    /**
     * Uses an 8 s connect and 10 s read timeout. An error status or timeout throws from
     * inputStream, and the connection is disconnected either way.
     */
    private fun httpGet(url: String): String {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 8000
            readTimeout = 10000
        }
        return try {
            conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }

    // Fetch over https as given; any failure, including an SSLException, rethrows.
    private fun fetchText(url: String): String = httpGet(url)

    /**
     * Blocking network and JSON work that throws on any failure, so callers run it off the main
     * thread and catch errors.
     */
    fun fetchWeather(): CurrentWeather {
        // NaN means no coordinates have been saved yet.
        var lat = prefs.getFloat("lat", Float.NaN)
        var lon = prefs.getFloat("lon", Float.NaN)
        val now = System.currentTimeMillis()
        // A missing located_at reads as 0, so an install with no saved lookup time counts as
        // stale.
        val locationStale = now - prefs.getLong("located_at", 0L) > 24 * 3_600_000L

        // Once per install: a chosen place whose label names a city that is not within 30 km of the
        // saved coordinates is moved to that city.
        if (prefs.getBoolean("chosen", false) && !lat.isNaN()
            && !prefs.getBoolean("checked_against_cities", false)) {
            val current = prefs.getString("place", null)
            // A lookup that throws counts as no match.
            val match = current?.let { runCatching { CityLookup.findCity(appContext, it) }.getOrNull() }
            var correctedLat: Double? = null
            var correctedLon: Double? = null
            // Coordinates are corrected only when a city of that name exists but none of that name
            // lies within 30 km of the saved point.
            if (match != null
                && CityLookup.nearestCity(appContext, match.name, lat.toDouble(), lon.toDouble(), 30.0, false) == null) {
                Log.i("AerialWeather", "chosen place $current moved to the city of that name")
                correctedLat = match.lat
                correctedLon = match.lon
            }
            // The flag is stored even when nothing moved, which keeps the check to one run.
            prefs.edit().apply {
                putBoolean("checked_against_cities", true)
                correctedLat?.let { putFloat("lat", it.toFloat()) }
                correctedLon?.let { putFloat("lon", it.toFloat()) }
                apply()
            }
            // Updates the locals too, so this same fetch already uses the corrected point.
            correctedLat?.let { lat = it.toFloat() }
            correctedLon?.let { lon = it.toFloat() }
        }

        // A chosen place is never relocated by IP; otherwise lookup happens when coordinates are
        // missing or older than 24 hours.
        if (!prefs.getBoolean("chosen", false) && (lat.isNaN() || locationStale)) {
            // A system property can replace the lookup URL.
            val ipJson = JSONObject(fetchText(System.getProperty("talrora.ipinfo.url", "https://ipinfo.io/json")))
            // loc holds "lat,lon", so "48.85,2.35" gives lat 48.85 and lon 2.35. A missing loc
            // throws and aborts the fetch.
            val loc = ipJson.getString("loc").split(',')
            lat = loc[0].toFloat()
            lon = loc[1].toFloat()
            val ipCity = ipJson.optString("city").ifBlank { null }
            // Only a Chinese IP location under a Chinese locale has its city name matched against the
            // nearest listed city of that name within 80 km.
            val localized = if (ipJson.optString("country") == "CN"
                && Locale.getDefault().language == "zh") ipCity else null
            // Falls back to the IP's own city name when no listed city matches or the country and
            // locale condition fails.
            val label = localized?.let {
                CityLookup.nearestCity(appContext, it, lat.toDouble(), lon.toDouble(), 80.0, true)?.name
            }
            // Writing located_at restarts the 24-hour staleness window.
            prefs.edit()
                .putFloat("lat", lat)
                .putFloat("lon", lon)
                .putString("place", label ?: ipCity)
                .putLong("located_at", System.currentTimeMillis())
                .apply()
            currentPlace.value = label ?: ipCity
        }
        // Asks for the current temperature, weather code and day flag plus today's maximum and
        // minimum in the location's timezone.
        val wxJson = JSONObject(
            fetchText(
                System.getProperty("talrora.openmeteo.url", "https://api.open-meteo.com/v1/forecast") + "?latitude=$lat&longitude=$lon" +
                    "&current=temperature_2m,weather_code,is_day" +
                    "&daily=temperature_2m_max,temperature_2m_min&forecast_days=1&timezone=auto"
            )
        )
        val current = wxJson.getJSONObject("current")
        val daily = wxJson.optJSONObject("daily")
        val code = current.getInt("weather_code")
        // Any code not listed, such as 61 or 80, maps to Rain.
        val kind = when (code) {
            0 -> Category.Clear
            1, 2 -> Category.PartlyCloudy
            3 -> Category.Cloudy
            45, 48 -> Category.Fog
            in 71..77, 85, 86 -> Category.Snow
            in 95..99 -> Category.Thunder
            else -> Category.Rain
        }
        // is_day defaults to 1, so a missing flag reads as daytime.
        return CurrentWeather(
            current.getDouble("temperature_2m").roundToInt(),
            kind,
            current.optInt("is_day", 1) == 1,
            parseDailyValue(daily, "temperature_2m_max"),
            parseDailyValue(daily, "temperature_2m_min")
        )
    }

    fun refreshWeather() {
        // Stamped before the fetch, so a failed attempt still delays refreshIfStale.
        lastFetchedAt = System.currentTimeMillis()
        // Cancelling the earlier job means only the latest request publishes a result.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            // Failures are swallowed, leaving the previous weather and cache in place.
            runCatching {
                val w = withContext(Dispatchers.IO) { fetchWeather() }
                currentWeather.value = w
                // cache it so the next launch shows an instant reading before the network answers
                prefs.edit()
                    .putLong("fetched_at", System.currentTimeMillis())
                    .putString("kind", w.kind.name)
                    .putInt("celsius", w.celsius)
                    .putBoolean("day", w.isDay)
                    .putInt("high", w.high ?: Int.MIN_VALUE)
                    .putInt("low", w.low ?: Int.MIN_VALUE)
                    .apply()
            }
        }
    }

    /**
     * Refreshes when the last fetch is at least an hour old or, while [refreshRequested] is set, when
     * the weather is in use or at least ten minutes have passed.
     */
    @JvmStatic
    fun refreshIfStale(weatherUsed: Boolean = false) {
        // Calls before init do nothing.
        if (!initialized) return
        val age = System.currentTimeMillis() - lastFetchedAt
        // With refreshRequested set and weatherUsed false, an age of 5 minutes skips and 12
        // minutes refreshes.
        if (age >= 3_600_000L || (refreshRequested && (weatherUsed || age >= 600_000L))) {
            refreshWeather()
        }
    }

    /**
     * Returns false and changes nothing when geocoding yields null; otherwise the triple's first
     * two fields are cast to Number and the third to String?.
     */
    suspend fun choosePlace(city: String): Boolean {
        val g = withContext(Dispatchers.IO) { (::geocode)(city) } ?: return false
        prefs.edit()
            .putFloat("lat", (g.first as Number).toDouble().toFloat())
            .putFloat("lon", (g.second as Number).toDouble().toFloat())
            .putString("place", g.third as String?)
            .putBoolean("chosen", true)
            // a chosen place skips the one-time city check in fetchWeather
            .putBoolean("checked_against_cities", true)
            .apply()
        placeChosen.value = true
        // Read back from preferences, whose apply updates the in-memory values at once, so
        // refreshWeather also sees the new coordinates.
        currentPlace.value = prefs.getString("place", null)
        refreshWeather()
        return true
    }
}
