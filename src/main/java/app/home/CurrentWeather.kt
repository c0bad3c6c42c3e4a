package app.home

import app.weather.WeatherRepository

/** One weather check of ItemRefresher's loop: fetches again when the reading is stale, the home showing it. */
class CurrentWeather(private val viewModel: LauncherViewModel) {
    suspend fun run() {
        WeatherRepository.refreshIfStale(viewModel.isInForeground())
    }
}
