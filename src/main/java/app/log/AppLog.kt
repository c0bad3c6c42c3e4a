package app.log

import app.diagnostics.DiagLog

/** The app's log: lines go to the diagnostics log. */
object AppLog {
    fun log(message: String) {
        DiagLog.logLine(message)
    }
}
