package app.installer

/** A folder of the home layout: its id, its name and the keys of the tiles in it, in order. */
data class FolderEntry(val id: String, val name: String, val apps: List<String>) {
    /** The folder's place in the layout order. */
    val key: String get() = "folder:$id"
}
