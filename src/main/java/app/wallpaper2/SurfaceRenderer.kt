package app.wallpaper2

/** Whether the home has once settled after the start (readyFlagJob raises the shelf's ready flag only the first time). */
object SurfaceRenderer {
    @JvmField
    var initialized = false
}
