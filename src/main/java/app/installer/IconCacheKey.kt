package app.installer

/** What an input tile's icon is drawn from; an icon is redrawn when any of it changes. */
data class IconCacheKey(val info: InputLabels.Info?, val label: String, val detail: String?, val version: Int, val style: Int)
