package app.installer

import app.diagnostics.DisplayEntry

// The members of app.installer.AppTiles (AppTiles.java, the installers area) that LauncherViewModel calls,
// until that class joins the build: the tile lists it publishes and the hooks the tile menus call back.
object AppTiles {
    var onRenameFolder: ((String, String) -> Unit)? = null
    var onPinSource: ((String, Boolean) -> Unit)? = null
    var pinPolicy: ((String) -> Unit)? = null

    @Volatile var inputTiles: List<AppEntry> = emptyList()
    @Volatile var sources: List<DisplayEntry> = emptyList()
    @Volatile var tiles: List<AppEntry> = emptyList()
    @Volatile var folders: Map<String, List<AppEntry>> = emptyMap()
    @Volatile var hidden: List<AppEntry> = emptyList()
    @Volatile var folderTiles: List<AppEntry> = emptyList()

    /** The picture of the tile of [pkg], if it has one. */
    fun getTileArt(pkg: String): AppIcon? = tiles.firstOrNull { it.packageName == pkg }?.art
}
