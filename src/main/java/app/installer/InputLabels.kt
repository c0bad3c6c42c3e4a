package app.installer

/** Names the user gave the TV's inputs, by input id. */
object InputLabels {
    /** An input's own name (customLabel), or the kind of device the user said is plugged in. */
    data class Info(val customLabel: String?, val kind: Kind?)

    enum class Kind(val labelRes: Int)

    /** The labels by input id, as state: the menus that show an input's device recompose when it changes. */
    @JvmField
    val store = A.v0_2(emptyMap<String, Info>())

    @Suppress("UNCHECKED_CAST")
    private val labels: Map<String, Info> get() = store.value as Map<String, Info>

    @Synchronized
    fun lookup(id: String): Info? = labels[id]

    /** The input's labels (the app menu's device option reads them). */
    @JvmStatic
    fun find(id: String): Info? = lookup(id)

    /** The kind of device plugged into the input (the app menu's device option), or none. */
    @JvmStatic
    @Synchronized
    fun setInputDevice(id: String, kind: Kind?) {
        val info = labels[id]
        store.value = labels + (id to Info(info?.customLabel, kind))
    }
}
