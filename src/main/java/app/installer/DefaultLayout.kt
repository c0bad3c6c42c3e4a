package app.installer

/** The order a first start (and each newly installed app) takes: the TV's inputs first, then apps by name. */
object DefaultLayout {
    val comparator: Comparator<AppEntry> =
        compareBy<AppEntry>({ it.source == null }, { it.label.lowercase() }, { it.packageName })
}
