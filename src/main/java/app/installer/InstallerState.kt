package app.installer

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * The saved home layout (the "layout" preferences): the order of top-level tile keys, the hidden keys and the
 * folders. LauncherViewModel fills it from the preferences and calls save after each change.
 */
class InstallerState {
    var prefs: SharedPreferences? = null
    @JvmField var order: List<String> = emptyList()
    @JvmField var hidden: Set<String> = emptySet()
    var folders: Map<String, FolderEntry> = emptyMap()
    var initialized = false

    fun save() {
        val array = JSONArray()
        for (folder in folders.values) {
            array.put(JSONObject().put("id", folder.id).put("name", folder.name).put("apps", JSONArray(folder.apps)))
        }
        prefs?.edit()
            ?.putString("order", order.joinToString(","))
            ?.putStringSet("hidden", HashSet(hidden))
            ?.putString("folders", array.toString())
            ?.putBoolean("initialized", initialized)
            ?.apply()
    }

    /** The folder that holds the tile [key]. */
    fun folderOf(key: String): FolderEntry? = folders.values.firstOrNull { key in it.apps }

    /** The folder whose own key ("folder:<id>") is [key]. */
    fun folderForKey(key: String): FolderEntry? =
        if (key.startsWith("folder:")) folders[key.removePrefix("folder:")] else null

    fun folderList(): ArrayList<FolderEntry> = ArrayList(folders.values)

    /** Takes [key] out of [order] and out of any folder. */
    fun detach(key: String, order: MutableList<String>) {
        order.remove(key)
        folders = folders.mapValues { (_, folder) -> if (key in folder.apps) folder.copy(apps = folder.apps - key) else folder }
    }

    /** Drops the folders left without tiles, and their keys from [order]. */
    fun dropEmptyFolders(order: MutableList<String>) {
        val empty = folders.values.filter { it.apps.isEmpty() }
        for (folder in empty) order.remove(folder.key)
        folders = folders - empty.map { it.id }.toSet()
    }

    /** Puts [key] where [target] stands in the order, moving [target] one place towards [key]'s old place. */
    fun move(key: String, target: String) {
        val list = order.toMutableList()
        val to = list.indexOf(target)
        if (key == target || to < 0 || !list.remove(key)) return
        list.add(to, key)
        order = list
        save()
    }
}
