/*
 * Fetches icon images into a shared cache directory, maps package names to icon URLs parsed from
 * JSON, and records in SharedPreferences whether each package uses the library icon or its own.
 * cacheDir, entries and prefs are module-level state shared by these functions. downloadIcon and
 * iconFile need cacheDir to be set first. iconFile and hasIcon read whatever map was last assigned
 * to entries, and setSource and usesLibrary share the two preference sets.
 */
package app.installer

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

internal lateinit var cacheDir: File
@Volatile
internal var last: Long = 0L
@Volatile
internal var entries: Map<String, String> = emptyMap()
internal val pending = Mutex()
internal val watchers = HashMap<String, Any>()
internal lateinit var prefs: SharedPreferences

/**
 * The download lands in "<target name>.part" and is renamed onto target only after the image
 * check, so target never receives a file that failed that check; connection errors propagate after
 * disconnect.
 */
internal fun downloadIcon(target: File, url: String) {
    val file = File(cacheDir, "${target.name}.part")
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 8000
    connection.readTimeout = 15000
    try {
        connection.inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
    } finally {
        connection.disconnect()
    }
    val options = BitmapFactory.Options()
    // Bounds-only decoding reads just the header without allocating the bitmap; a file that cannot
    // be decoded leaves outWidth at zero or below.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.path, options)
    if (options.outWidth <= 0 || !file.renameTo(target)) {
        file.delete()
        throw IllegalStateException("not a picture")
    }
}

/**
 * The package is first removed from both sets and then added only to the set matching source, so
 * it ends up in at most one of them.
 */
internal fun setSource(name: String, source: ICustomPick) {
    val libraryPkgs = prefs.getStringSet("use_library", emptySet())!! - name
    val ownPkgs = prefs.getStringSet("use_own", emptySet())!! - name
    val editor = prefs.edit()
    val libraryValue = if (source == ICustomPick.Library) libraryPkgs + name else libraryPkgs
    editor.putStringSet("use_library", libraryValue)
    val ownValue = if (source == ICustomPick.Own) ownPkgs + name else ownPkgs
    editor.putStringSet("use_own", ownValue)
    editor.apply()
}

internal fun iconFile(pkg: String): File? {
    val url = entries[pkg] ?: return null
    return File(cacheDir, url.substringAfterLast('/', url))
}

internal fun hasIcon(pkg: String): Boolean {
    // Returns false rather than throwing while cacheDir is still unset.
    return ::cacheDir.isInitialized && iconFile(pkg)?.exists() == true
}

internal fun parseIcons(json: String?): Map<String, String> {
    try {
        if (json == null) {
            return emptyMap()
        }
        // Any failure, such as malformed JSON, a missing "icons" object or a non-string value,
        // yields an empty map rather than a partial one.
        val icons = JSONObject(json).getJSONObject("icons")
        val byName = buildMap<String, String> {
            val keys = icons.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Only keys shaped like package names are taken
                if (Pattern.compile("^[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+\$").matcher(key).matches()) {
                    put(key, icons.getString(key))
                }
            }
        }
        return byName
    } catch (ignored: Throwable) {
        return emptyMap()
    }
}

/**
 * Library is the default: it holds when prefs is unset or the package is in neither set, and
 * use_library is checked before use_own; only a package found in use_own alone returns false.
 */
internal fun usesLibrary(pkg: String): Boolean {
    var source: ICustomPick? = null
    if (::prefs.isInitialized) {
        source = if (pkg in prefs.getStringSet("use_library", emptySet())!!) {
            ICustomPick.Library
        } else {
            if (pkg in prefs.getStringSet("use_own", emptySet())!!) ICustomPick.Own else null
        }
    }
    return when (source) {
        null, ICustomPick.Library -> true
        ICustomPick.Own -> false
    }
}
