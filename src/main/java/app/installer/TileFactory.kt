package app.installer

import android.content.ComponentName

/** Builds the tiles that are not installed apps: folders, and the cache of input tile icons. */
object TileFactory {
    /** Input tile icons by tile key, each with the cache key it was drawn for. */
    val inputIcons = HashMap<String, Pair<IconCacheKey, AppIcon>>()

    fun folderEntry(folder: FolderEntry, icon: AppIcon): AppEntry =
        AppEntry(folder.key, folder.name, ComponentName("folder", folder.id), false, false, icon, null, folder, null, null, null, null, null)
}
