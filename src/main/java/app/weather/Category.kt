package app.weather

/** The kind of weather; VoiceCommands and WeatherLine read it by ordinal, so the order is theirs. */
enum class Category { Clear, PartlyCloudy, Cloudy, Fog, Rain, Snow, Thunder }
