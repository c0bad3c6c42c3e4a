/*
 * Runs one of several background jobs chosen by an integer kind, casting the untyped payload to
 * whatever that kind expects. The jobs are: fetching an app icon over HTTP, loading the icon
 * store, pruning cached push files, bumping a counter, saving an uploaded photo, writing the
 * catalog index and building a blurred backdrop bitmap. Callers must pass a payload of the
 * matching type, or the cast throws. The result type also depends on the kind.
 */
package app.home

import android.graphics.Bitmap
import app.canvas.BackdropInfo
import app.canvas.BackdropLoader
import app.installer.AppItem
import app.installer.PushDirs
import app.installer.toAppIcon
import app.main.AppScope
import app.media.CatalogEntry
import app.media.CatalogUtils
import app.installer.IconStore
import app.media.WallpaperRepository
import com.talrora.app.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The kind n picks the branch in run, and a is the payload that branch casts.
 */
class BackgroundTask(
    private val n: Int,
    private val a: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        // The result is an AppIcon or null for kind 0, a "photo:<id>" string or null for kind 5, a
        // Bitmap for the default branch, and otherwise Unit or the counter value.
        return when (n) {
            0 -> {
                val app = a as AppItem
                // An empty icon URL returns null straight from run without opening a connection.
                // Network or decode failures are logged under the tag "PushApps" and also give
                // null.
                app.iconUrl.ifEmpty { return null }.let { url ->
                    runCatching {
                        val c = URL(url).openConnection() as HttpURLConnection
                        try {
                            c.connectTimeout = 8_000; c.readTimeout = 12_000
                            c.instanceFollowRedirects = true
                            val bytes = c.inputStream.use { it.readBytes() }
                            android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                ?.let { android.graphics.drawable.BitmapDrawable(null, it).toAppIcon() }
                        } finally { c.disconnect() }
                    }.onFailure { android.util.Log.w("PushApps", "icon $url", it) }.getOrNull()
                }
            }
            1 -> run {
                val activity = a as MainActivity
                val store = IconStore
                // Locking on the store object makes concurrent loads of IconStore run one at a
                // time.
                synchronized(store) { store.load(activity) }
                Unit
            }
            2 -> {
                val dir = PushDirs.dir
                // listFiles returns null when the directory is missing, and then nothing is
                // deleted.
                dir.listFiles()?.let { files ->
                    @Suppress("UNCHECKED_CAST")
                    val keep = a as HashSet<String>
                    for (f in files) {
                        // ".tile" is stripped before ".tmp", so "abc.tile" and "abc.tmp" map to
                        // key "abc", while "abc.tile.tmp" maps to "abc.tile".
                        val key = f.name.removeSuffix(".tile").removeSuffix(".tmp")
                        if (!keep.contains(key)) f.delete()
                    }
                }
                Unit
            }
            3 -> run {
                val scope = a as AppScope
                // The new counter value is what the task returns.
                scope.intValue = scope.intValue + 1
            }
            4 -> error("kind 4 (FilmFrameLoader) joins with the film files")
            5 -> run {
                val tmp = java.io.File.createTempFile("upload", ".bin",
                    WallpaperRepository.appContext.cacheDir)
                try {
                    val input = a as java.io.InputStream
                    tmp.outputStream().use { out ->
                        input.copyTo(out)
                    }
                    val bounds = android.graphics.BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // This pass only reads the dimensions. A width of 0 or less means the data is
                    // not a decodable image.
                    android.graphics.BitmapFactory.decodeFile(tmp.path, bounds)
                    if (bounds.outWidth <= 0) return null

                    var sample = 1
                    // The sample size doubles while the halved width stays at or above 2560. A
                    // 6000 px image gets sample 2 and decodes to 3000 px wide. Anything under 5120
                    // px decodes at full size.
                    while (bounds.outWidth / (sample * 2) >= 2560) sample *= 2
                    val opts = android.graphics.BitmapFactory.Options().apply {
                        inSampleSize = sample
                    }
                    val bitmap = android.graphics.BitmapFactory.decodeFile(tmp.path, opts)
                        ?: return null

                    // The current time in base 36 serves as both the file name and the returned
                    // id.
                    val id = java.lang.Long.toString(System.currentTimeMillis(), 36)
                    val file = java.io.File(WallpaperRepository.photoDirHolder.value, "$id.jpg")

                    file.outputStream().use { out ->
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
                    }
                    bitmap.recycle()

                    "photo:$id"
                } finally {
                    // This cleanup also runs on the early null returns, so the temp copy never
                    // outlives the call.
                    tmp.delete()
                }
            }
            6 -> run {
                val dir = WallpaperRepository.catalogDir
                val entries = a as List<CatalogEntry>
                dir.mkdirs()
                val arr = org.json.JSONArray()
                // Only entries that survive dedupeEntries are written, each as an object with id,
                // name, url, cover and dynamic (the video flag).
                for (e in CatalogUtils.dedupeEntries(entries)) arr.put(
                    org.json.JSONObject().put("id", e.id).put("name", e.name).put("url", e.url)
                        .put("cover", e.cover).put("dynamic", e.isVideo)
                )
                File(dir, "index.json").writeText(arr.toString())
            }
            else -> run {
                val raw = BackdropLoader.toBitmap(a as BackdropInfo)
                val blurred = Bitmap.createScaledBitmap(
                    raw,
                    raw.width / 4,
                    raw.height / 4,
                    true
                )
                // Shrinking to 16x9 and then smoothly scaling up to 320x180 washes out detail
                // before the box blur passes.
                val tiny = Bitmap.createScaledBitmap(blurred, 16, 9, true)
                val bitmap = Bitmap.createScaledBitmap(tiny, 320, 180, true)
                val pixels = IntArray(320 * 180)
                bitmap.getPixels(pixels, 0, 320, 0, 0, 320, 180)
                repeat(3) {
                    CatalogUtils.boxBlur(pixels, 320, 180, 7)
                }
                bitmap.copy(Bitmap.Config.ARGB_8888, true).also { blur ->
                    if (blur != bitmap) bitmap.recycle()
                    blur.setPixels(pixels, 0, 320, 0, 0, 320, 180)
                }
            }
        }
    }
}
