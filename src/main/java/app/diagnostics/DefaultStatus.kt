package app.diagnostics

/** Whether this launcher is the device's home app. */
enum class DefaultStatus { NotDefault }
