package app.wallpaper2

/**
 * Which of CacheSizeLoader's sizes StateLoader loads: Primary its kind 5 (which nothing asks for), Secondary its kind 6,
 * the storage card's (the catalogue, daily, backdrop and APK files, thumbnails and both caches).
 */
enum class ScreenMode {
    Primary,
    Secondary
}
