package app.remote

/** What the phone remote is shown of the TV: its HDMI and DisplayPort inputs (id to name); publish marks a new state. */
object RemoteState {
    @Volatile var hdmiInputs: List<Pair<String, String>> = emptyList()
    @Volatile var revision = 0
        private set

    @Synchronized
    fun publish() {
        revision++
    }
}
