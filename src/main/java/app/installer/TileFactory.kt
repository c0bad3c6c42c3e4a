package app.installer

/** The cache of input tile icons (folder tiles are FolderEntries.createFolderEntry). */
object TileFactory {
    /** Input tile icons by tile key, each with the cache key it was drawn for. */
    val inputIcons = HashMap<String, Pair<IconCacheKey, AppIcon>>()
}
