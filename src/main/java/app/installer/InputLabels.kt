package app.installer

/** Names the user gave the TV's inputs, by input id. */
object InputLabels {
    /** An input's own name (customLabel), or the kind of device the user said is plugged in. */
    data class Info(val customLabel: String?, val kind: Kind?)

    enum class Kind(val labelRes: Int)

    private val labels = HashMap<String, Info>()

    @Synchronized
    fun lookup(id: String): Info? = labels[id]
}
