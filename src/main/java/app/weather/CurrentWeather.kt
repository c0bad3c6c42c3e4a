package app.weather

/** One reading: temperature in °C, kind, day or night, and today's high and low when known. */
class CurrentWeather(
    @JvmField val celsius: Int,
    @JvmField val kind: Category,
    @JvmField val isDay: Boolean,
    @JvmField val high: Int?,
    @JvmField val low: Int?
)
