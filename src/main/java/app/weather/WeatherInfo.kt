package app.weather

/** A row of the city table (assets/cities.tsv): name, aliases, region, coordinates and time zone. */
class WeatherInfo(
    @JvmField val name: String,
    @JvmField val aliases: List<String>,
    @JvmField val region: String,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val zone: String
)
