package app.diagnostics

/** The media volume: its level, its top and whether it is muted. */
data class DisplayStatus(val volume: Int = 0, val max: Int = 0, val muted: Boolean = false)
