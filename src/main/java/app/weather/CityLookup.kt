package app.weather

import android.content.Context
import com.jalrezo.home.base.App
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The city table in assets/cities.tsv: one city a line, tab-separated, '#' lines and blank lines skipped. */
object CityLookup {
    @Volatile
    private var cities: List<WeatherInfo>? = null

    private fun cities(context: Context): List<WeatherInfo> = cities ?: context.assets.open("cities.tsv")
        .bufferedReader().useLines { lines ->
            lines.filter { !it.startsWith("#") && it.isNotBlank() }.map { line ->
                val columns = line.split('\t')
                columns[5].toInt()
                WeatherInfo(columns[0], columns[1].split(',').filter { it.isNotEmpty() }, columns[2],
                    columns[3].toDouble(), columns[4].toDouble(), columns[6])
            }.toList()
        }.also { cities = it }

    private fun WeatherInfo.isCalled(name: String, aliases: Boolean) =
        this.name.equals(name.trim(), true) || (aliases && this.aliases.any { it.equals(name.trim(), true) })

    /** The first city with this name or alias, or null. */
    fun findCity(context: Context, name: String): WeatherInfo? = cities(context).firstOrNull { it.isCalled(name, true) }

    /** The city of this name (or alias, when [aliases]) nearest to the point, if it lies within [km]; else null. */
    fun nearestCity(context: Context, name: String, lat: Double, lon: Double, km: Double, aliases: Boolean): WeatherInfo? =
        cities(context).filter { it.isCalled(name, aliases) }
            .map { it to distanceKm(lat, lon, it.lat, it.lon) }
            .filter { it.second <= km }
            .minByOrNull { it.second }?.first

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}

/** A place name to (latitude, longitude, label) from the city table; null when the table has no such city. */
fun geocode(city: String): Triple<Double, Double, String>? =
    CityLookup.findCity(App.instance, city)?.let { Triple(it.lat, it.lon, it.name) }
