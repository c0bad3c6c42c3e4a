package app.wallpaper2

/**
 * Which caches StateLoader measures: Primary the app's internal cache, Secondary every cache the storage card's
 * clear button empties (internal and external).
 */
enum class ScreenMode {
    Primary,
    Secondary
}
