package app.media

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.aerial.ActivationManager
import app.home.BackgroundJob
import app.home.BackgroundTask
import app.main.MutableStateValue
import app.main.WallpaperUpdateTask
import app.update.UpdateRefreshCoroutine
import com.talrora.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * The wallpapers: which one is selected (an id such as "daily:latest", "daily:<date>", "photos:rotate",
 * "photo:<id>", "catalog:<key>" or "video:<path>"), the files behind them (daily photos, own photos,
 * the catalogue under catalogDir with its index.json), the screensaver mode, and the refreshes that
 * keep them current. [init] must run first; until then the refreshes do nothing.
 */
object WallpaperRepository {
    private const val TAG = "AerialWallpaper"
    private const val DAY = 86_400_000L

    lateinit var appContext: Context
    lateinit var prefs: SharedPreferences
    lateinit var catalogDir: File
    private var initialized = false

    @JvmField var screenWidth = 1920
    @JvmField var screenHeight = 1080
    @JvmField @Volatile var lastFetchFailed = false

    /** The selected wallpaper's id. */
    @JvmField val activeIdState: MutableState<String> = mutableStateOf("daily:latest")
    @JvmField val screensaverMode: MutableState<ScreensaverMode?> = mutableStateOf(null)
    @JvmField val photoDirHolder: MutableState<File?> = mutableStateOf(null)
    /** The photo that "photos:rotate" shows now. */
    @JvmField val rotatedPhoto: MutableState<File?> = mutableStateOf(null)
    @JvmField val videoFrameFileHolder: MutableState<File?> = mutableStateOf(null)
    @JvmField val liveFrameFileHolder: MutableState<File?> = mutableStateOf(null)
    /** The catalogue as index.json lists it. */
    @JvmField val catalog: MutableState<List<CatalogEntry>> = mutableStateOf(emptyList())
    /** The id of the catalogue entry being downloaded, or null. */
    @JvmField val downloadingId = MutableStateValue(null)
    /** Download progress in percent, -1 when unknown or none. */
    @JvmField val downloadProgress: MutableState<Int> = mutableStateOf(-1)
    /** Rises each time the baked backdrop (directory()/home.jpg) changes. */
    @JvmField val backdropVersion: MutableState<Int> = mutableStateOf(0)
    @JvmField val bitmapCache = HashMap<String, Bitmap>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var refreshJob: Job? = null
    private var lastRefreshAt = 0L
    private val http by lazy { OkHttpClient() }

    /** A picture the home loaded for a key (a film's poster): the key and the picture. */
    @JvmField val loadedBackdrop: MutableState<Pair<String, Any?>?> = mutableStateOf(null)
    /** The previous backdrop while a new one fades in; null when no change is under way. */
    @JvmField val transitionBackdrop: MutableState<T.h_2?> = mutableStateOf(null)
    /** Rises whenever the album's wallpapers change (photos, daily photos, catalogue). */
    @JvmField val countState: MutableState<Int> = mutableStateOf(0)
    /** The wallpapers that come with the home: the newest daily photo and the rotating own photos. */
    @JvmField val builtinIds: Set<String> = setOf("daily:latest", "photos:rotate")

    private var backdropCache: Triple<String, T.h_2, T.h_2>? = null

    /** The picture file behind the selection: the baked backdrop, else the selected photo. */
    private fun backdropFile(): File? {
        if (!initialized) return null
        backdropVersion.value
        val id = activeIdState.value
        File(directory(), "home.jpg").takeIf { it.isFile }?.let { return it }
        val file = when {
            id == "daily:latest" -> getDailyDir().listFiles { f -> f.isFile && f.name.endsWith(".jpg") }?.maxByOrNull { it.name }
            id.startsWith("daily:") -> File(getDailyDir(), id.removePrefix("daily:") + ".jpg")
            id == "photos:rotate" -> rotatedPhoto.value
            id.startsWith("photo:") -> File(photoDirHolder.value, id.removePrefix("photo:") + ".jpg")
            else -> catalog.value.firstOrNull { it.id == id && !it.isVideo }?.let { CatalogUtils.entryFile(catalogDir, it) }
        }
        return file?.takeIf { it.isFile }
    }

    /** The backdrop picture and its frosted copy (BlurBitmapTask's 320x180 blur), decoded once per file version. */
    private fun backdrops(): Triple<String, T.h_2, T.h_2>? {
        val file = backdropFile() ?: return null
        val key = file.absolutePath + ":" + file.lastModified()
        backdropCache?.takeIf { it.first == key }?.let { return it }
        val decoded = runCatching {
            val bitmap = android.graphics.BitmapFactory.decodeFile(file.path) ?: throw IOException("not a picture")
            val frosted = BlurBitmapTask(bitmap, null, 0).o(Unit) as Bitmap
            Triple(key, T.h_2(bitmap), T.h_2(frosted))
        }.onFailure { Log.w(TAG, "backdrop unreadable: $file", it) }.getOrNull()
        backdropCache = decoded
        return decoded
    }

    /** The selected wallpaper's picture, or null when it has none on this device (yet). */
    @JvmStatic
    fun getBackdropImage(): T.h_2? = backdrops()?.second

    /** The frosted copy of the backdrop, under folders, menus and the settings. */
    @JvmStatic
    fun getBlurredBackdrop(): T.h_2? = backdrops()?.third

    /** Where the backdrop picture comes from: its key (path and version) and the file. */
    @JvmStatic
    fun getBackdropSource(): Pair<String, File>? = backdropFile()?.let { (it.absolutePath + ":" + it.lastModified()) to it }

    /** Changes whenever the shown wallpaper does (selection or baked backdrop). */
    @JvmStatic
    fun getWallpaperKey(): String = activeIdState.value + "#" + backdropVersion.value

    @JvmStatic
    fun hasWallpaper(): Boolean = backdropFile() != null

    /** The selection is a catalogue video that is on this device, so it plays behind the shelf. */
    @JvmStatic
    fun hasCatalogVideo(): Boolean = initialized && isCurrentVideoReady()

    /** id names a catalogue video. */
    @JvmStatic
    fun hasCatalogVideo(id: String?): Boolean = catalog.value.any { it.id == id && it.isVideo }

    /** A catalogue picture not downloaded yet is shown from its address. */
    @JvmStatic
    fun getStaticWallpaperUrl(): String? {
        if (!initialized || backdropFile() != null) return null
        return current()?.takeIf { !it.isVideo }?.url?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun isAnimatedWallpaper(): Boolean = isLiveOnly()

    @JvmStatic
    fun isGradientWallpaper(): Boolean = activeIdState.value.startsWith("gradient:")

    /** A backdrop change is fading: the previous picture stands meanwhile. */
    @JvmStatic
    fun isTransitionEnabled(repository: WallpaperRepository): Boolean = repository.transitionBackdrop.value != null

    /** The selection as an album item when it is not a photo (a catalogue entry or a video), else null. */
    @JvmStatic
    fun getCurrentNonPhotoItem(): ItemInfo? {
        val id = activeIdState.value
        if (id.startsWith("video:")) return ItemInfo(id, ItemKind.Video, File(id.removePrefix("video:")).name, id.removePrefix("video:"))
        if (id.startsWith("live:")) return ItemInfo(id, ItemKind.Live, id.removePrefix("live:"), null)
        val entry = current() ?: return null
        return ItemInfo(entry.id, ItemKind.Catalog, entry.name, CatalogUtils.entryFile(catalogDir, entry).path)
    }

    /** The album: the built-ins, the daily photos (newest first), the own photos and the catalogue. */
    @JvmStatic
    fun getItems(): List<ItemInfo> {
        countState.value
        catalog.value
        if (!initialized) return emptyList()
        val items = ArrayList<ItemInfo>()
        items += ItemInfo("daily:latest", ItemKind.Builtin, appContext.getString(R.string.wallpaper_daily), null)
        items += ItemInfo("photos:rotate", ItemKind.Builtin, appContext.getString(R.string.wallpaper_rotate), null)
        // A daily photo is titled as the daily refresh's index.json names it, else by its date.
        val titles = runCatching { JSONArray(File(getDailyDir(), "index.json").readText()) }.getOrNull()?.let { index ->
            (0 until index.length()).associate { index.getJSONObject(it).let { day -> day.optString("date") to day.optString("title") } }
        }.orEmpty()
        getDailyDir().listFiles { f -> f.isFile && f.name.endsWith(".jpg") }?.sortedByDescending { it.name }?.forEach {
            val title = titles[it.nameWithoutExtension]?.takeIf { t -> t.isNotBlank() } ?: it.nameWithoutExtension
            items += ItemInfo("daily:" + it.nameWithoutExtension, ItemKind.Daily, title, it.path)
        }
        photoDirHolder.value?.listFiles { f -> f.isFile && f.name.endsWith(".jpg") }?.sortedBy { it.name }?.forEach {
            items += ItemInfo("photo:" + it.nameWithoutExtension, ItemKind.Photo, it.nameWithoutExtension, it.path)
        }
        for (entry in catalog.value) {
            items += ItemInfo(entry.id, ItemKind.Catalog, entry.name, CatalogUtils.entryFile(catalogDir, entry).path)
        }
        return items
    }

    /** Reads the stored selection, screensaver mode and catalogue (again on each call). */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
        prefs = appContext.getSharedPreferences("wallpaper", 0)
        catalogDir = File(appContext.filesDir, "catalog")
        photoDirHolder.value = File(appContext.filesDir, "photos").apply { mkdirs() }
        screenWidth = appContext.resources.displayMetrics.widthPixels
        screenHeight = appContext.resources.displayMetrics.heightPixels
        activeIdState.value = prefs.getString("selected", "daily:latest") ?: "daily:latest"
        screensaverMode.value = prefs.getString("screensaver_mode", null)
            ?.let { name -> ScreensaverMode.values().firstOrNull { it.name == name } }
        lastRefreshAt = prefs.getLong("refreshed_at", 0L)
        lastFetchFailed = prefs.getBoolean("fetch_failed", false)
        rotatedPhoto.value = prefs.getString("rotated_photo", null)?.let { File(photoDirHolder.value, it) }
        catalog.value = readCatalog()
        initialized = true
    }

    /** Where the baked backdrops live (home.jpg, frost.png, key, boot.jpg). */
    @JvmStatic
    fun directory(): File = File(appContext.filesDir, "wallpaper").apply { mkdirs() }

    @JvmStatic
    fun catalogDir(): File = catalogDir

    /** The daily photos (<startdate>.jpg), their index.json and the market they came from. */
    @JvmStatic
    fun getDailyDir(): File = File(appContext.filesDir, "daily").apply { mkdirs() }

    @JvmStatic
    fun getSelectedId(): String = activeIdState.value

    @JvmStatic
    fun currentId(): String = activeIdState.value

    @JvmStatic
    fun selectWallpaper(id: String) {
        activeIdState.value = id
        prefs.edit().putString("selected", id).apply()
    }

    /** An id that names a wallpaper kind this repository knows. */
    @JvmStatic
    fun isValidId(id: String?): Boolean {
        if (id.isNullOrBlank()) return false
        return id == "daily:latest" || id == "photos:rotate" ||
            listOf("daily:", "photo:", "catalog:", "video:", "live:").any { id.startsWith(it) && id.length > it.length }
    }

    /** The screensaver mode; Aerial until one is chosen. */
    @JvmStatic
    fun getScreensaverMode(): ScreensaverMode = screensaverMode.value ?: ScreensaverMode.Aerial

    @JvmStatic
    fun setScreensaverMode(mode: ScreensaverMode) {
        screensaverMode.value = mode
        prefs.edit().putString("screensaver_mode", mode.name).apply()
    }

    @JvmStatic
    fun setDownloadProgress(percent: Int) {
        downloadProgress.value = percent
    }

    /** Whether the wallpaper is active; the update refresh (UpdateRefreshCoroutine, kind 9) turns it off. */
    @JvmField val active: MutableState<Boolean> = mutableStateOf(true)

    @JvmStatic
    fun setActive(value: Boolean) {
        active.value = value
    }

    /** The selected catalogue entry, or null when the selection is not one. */
    @JvmStatic
    fun current(): CatalogEntry? = catalog.value.firstOrNull { it.id == activeIdState.value }

    @JvmStatic
    fun entries(): ArrayList<CatalogEntry> = ArrayList(catalog.value)

    @JvmStatic
    fun addSize(total: m3.q_2, file: File) {
        total.h += file.length()
    }

    /** The video file behind a wallpaper id, when it is a video and on this device. */
    @JvmStatic
    fun findVideoFile(id: String?): File? {
        if (id == null) return null
        if (id.startsWith("video:")) return File(id.removePrefix("video:")).takeIf { it.isFile }
        val entry = catalog.value.firstOrNull { it.id == id } ?: return null
        if (!entry.isVideo) return null
        return CatalogUtils.entryFile(catalogDir, entry).takeIf { it.isFile && CatalogUtils.isMp4File(it) }
    }

    /** The catalogue videos on this device, the one named by id first. */
    @JvmStatic
    fun getVideosFor(id: String?): List<ScreensaverVideo> =
        catalog.value.filter { it.isVideo }
            .sortedBy { if (it.id == id) 0 else 1 }
            .mapNotNull { e -> CatalogUtils.entryFile(catalogDir, e).takeIf { it.isFile }?.let { ScreensaverVideo(e.id, e.name, it) } }

    @JvmStatic
    fun isLiveOnly(): Boolean = activeIdState.value.startsWith("live:")

    @JvmStatic
    fun isCurrentVideo(): Boolean {
        val id = activeIdState.value
        return id.startsWith("video:") || catalog.value.any { it.id == id && it.isVideo }
    }

    @JvmStatic
    fun isCurrentVideoReady(): Boolean = findVideoFile(activeIdState.value) != null

    /** The baked backdrop changed on disk: readers reload it. */
    @JvmStatic
    fun refresh() {
        backdropVersion.value = backdropVersion.value + 1
    }

    /** Keeps the current baked backdrop as the one shown at the next start, before anything is loaded. */
    @JvmStatic
    fun keepBootBackdrop() {
        val home = File(directory(), "home.jpg")
        if (home.isFile) home.copyTo(File(directory(), "boot.jpg"), overwrite = true)
    }

    /**
     * Refreshes the daily photos when forced, when the last refresh is six hours old, or, after a
     * failed fetch, ten minutes old.
     */
    @JvmStatic
    fun maybeRefresh(force: Boolean) {
        if (!initialized) return
        val age = System.currentTimeMillis() - lastRefreshAt
        if (!force && age < 6 * 3_600_000L && !(lastFetchFailed && age >= 600_000L)) return
        lastRefreshAt = System.currentTimeMillis()
        prefs.edit().putLong("refreshed_at", lastRefreshAt).apply()
        refreshJob?.cancel()
        refreshJob = scope.launch {
            withContext(Dispatchers.IO) { refreshDaily() }
            refreshCatalog(force)
            prefs.edit().putBoolean("fetch_failed", lastFetchFailed).apply()
        }
    }

    /**
     * With "photos:rotate" selected, moves on to the next of the own photos (by name, wrapping
     * round) once a day.
     */
    @JvmStatic
    fun rotatePhotoIfNeeded() {
        if (!initialized || activeIdState.value != "photos:rotate") return
        val today = Calendar.getInstance().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
        val current = rotatedPhoto.value
        if (prefs.getInt("rotated_day", -1) == today && current != null && current.isFile) return
        val photos = photoDirHolder.value?.listFiles { f -> f.isFile && f.name.endsWith(".jpg") }
            ?.sortedBy { it.name }.orEmpty()
        if (photos.isEmpty()) return
        val next = photos[(photos.indexOfFirst { it.name == current?.name } + 1) % photos.size]
        rotatedPhoto.value = next
        prefs.edit().putInt("rotated_day", today).putString("rotated_photo", next.name).apply()
    }

    /** The body of a URL; an answer other than 2xx is an error. */
    @JvmStatic
    fun downloadBytes(url: String): ByteArray {
        val target = System.getProperty("talrora.bing.url")?.let { url.replace("https://cn.bing.com", it) } ?: url
        http.newCall(Request.Builder().url(target).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $target")
            return response.body!!.bytes()
        }
    }

    /** Shows the stored frame of a film (directory()/frames/<name>.jpg) when there is one. */
    @JvmStatic
    suspend fun loadFrame(name: String) {
        val file = withContext(Dispatchers.IO) { File(directory(), "frames/$name.jpg").takeIf { it.isFile } }
        if (file != null) videoFrameFileHolder.value = file
    }

    /** The picture the glass shows, taken from the wallpaper's film while it plays; null when none. */
    @JvmField val glassPicture: MutableState<Bitmap?> = mutableStateOf(null)

    @JvmStatic
    fun setGlassPicture(bitmap: Bitmap) {
        glassPicture.value = bitmap
    }

    @JvmStatic
    fun clearGlassPicture() {
        glassPicture.value = null
    }

    /** The wallpaper is a film: the selection is a catalogue video on this device. */
    @JvmStatic
    fun liveWallpaperActive(): Boolean = hasCatalogVideo()

    /** The selected catalogue film as the player's item (its id and file), or null when it is not on the device. */
    @JvmStatic
    fun filmItem(): androidx.media3.common.MediaItem? {
        val id = activeIdState.value
        val file = findVideoFile(id) ?: return null
        return androidx.media3.common.MediaItem.Builder().setMediaId(id).setUri(android.net.Uri.fromFile(file)).build()
    }

    /** Where the wallpaper's film was let go (its id and ms), or null. */
    @JvmStatic
    fun leftPoint(): Pair<String, Long>? = filmPoint("live_left_film", "live_left_at")

    /** Where in its film the wallpaper's picture was taken (its id and ms), or null. */
    @JvmStatic
    fun wallpaperPoint(): Pair<String, Long>? = filmPoint("live_shown_film", "live_shown_at")

    private fun filmPoint(filmKey: String, atKey: String): Pair<String, Long>? {
        if (!initialized) return null
        val film = prefs.getString(filmKey, null) ?: return null
        return Pair(film, prefs.getLong(atKey, 0L))
    }

    /** Makes a film's frame the wallpaper's picture (the baked backdrop) and records where in the film it is. */
    @JvmStatic
    fun setWallpaperPicture(bitmap: Bitmap, film: String, positionMs: Long) {
        val home = File(directory(), "home.jpg")
        val tmp = File(directory(), "home.jpg.tmp")
        val written = runCatching {
            tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } && tmp.renameTo(home)
        }.onFailure { Log.w(TAG, "film picture not written", it) }.getOrDefault(false)
        if (!written) return
        prefs.edit().putString("live_shown_film", film).putLong("live_shown_at", positionMs).apply()
        refresh()
    }

    /** Stores a film's frame (directory()/frames/<film>.jpg, what loadFrame shows) off the main thread, then runs onStored. */
    @JvmStatic
    fun storeFrame(film: String, bitmap: Bitmap, onStored: () -> Any?) {
        scope.launch {
            val stored = withContext(Dispatchers.IO) {
                runCatching {
                    val dir = File(directory(), "frames").apply { mkdirs() }
                    val tmp = File(dir, "$film.jpg.tmp")
                    tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } && tmp.renameTo(File(dir, "$film.jpg"))
                }.onFailure { Log.w(TAG, "film frame not stored", it) }.getOrDefault(false)
            }
            if (stored) onStored()
        }
    }

    /** Whether the catalogue entry with this id is on the device, downloading it when it is not. */
    @JvmStatic
    suspend fun isCatalogReady(id: String): Boolean {
        val entry = catalog.value.firstOrNull { it.id == id } ?: return false
        if (CatalogUtils.entryFile(catalogDir, entry).isFile) return true
        return downloadCatalogWallpaper(entry)
    }

    /** Downloads a catalogue entry's file; downloadingId names it meanwhile. */
    @JvmStatic
    suspend fun downloadCatalogWallpaper(entry: CatalogEntry): Boolean {
        withContext(Dispatchers.Main) { ItemRemovalContinuation(entry, null, 0).invoke(this, null) }
        val done = withContext(Dispatchers.IO) {
            runCatching {
                val file = CatalogUtils.entryFile(catalogDir, entry)
                catalogDir.mkdirs()
                val tmp = File(catalogDir, file.name + ".tmp")
                // The card shows the percentage (UpdateRefreshCoroutine kind 3 sets it on the main thread), posted
                // only when it changes, not for every chunk read.
                var shown = -1
                ActivationManager.download(entry.url, tmp) { bytes, total ->
                    val percent = if (total > 0L) (bytes * 100 / total).toInt() else -1
                    if (percent >= 0 && percent != shown) {
                        shown = percent
                        scope.launch { UpdateRefreshCoroutine(3, percent)(null) }
                    }
                }
                tmp.renameTo(file)
            }.onFailure { Log.w(TAG, "catalogue wallpaper unavailable", it) }.getOrDefault(false)
        }
        withContext(Dispatchers.Main) {
            // A downloaded entry drops its cached picture and is selected (kind 1).
            if (done) ItemRemovalContinuation(entry, null, 1).invoke(this, null)
            ItemRemovalContinuation(entry, null, 2).invoke(this, null)
        }
        return done
    }

    /**
     * Fetches the catalogue when none is stored or when forced: the API's "level" list (BackgroundJob kind 8,
     * which only an activated device can sign), stored as index.json (BackgroundTask kind 6). An empty
     * answer (refused or failed) keeps what is stored.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshCatalog(force: Boolean): List<CatalogEntry> {
        if (!force && catalog.value.isNotEmpty()) return catalog.value
        val items = withContext(Dispatchers.IO) { BackgroundJob(2, null, 8).invoke(null, null) as List<CatalogEntry> }
        if (items.isEmpty()) return catalog.value
        withContext(Dispatchers.IO) { BackgroundTask(6, items).run() }
        catalog.value = readCatalog()
        return catalog.value
    }

    private fun readCatalog(): List<CatalogEntry> = runCatching {
        val array = JSONArray(File(catalogDir, "index.json").readText())
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            CatalogEntry(o.getString("id"), o.optString("name"), o.optString("url"), o.optString("cover"), o.optBoolean("dynamic"))
        }
    }.getOrDefault(emptyList())

    /** The daily photos: WallpaperUpdateTask kind 2 fetches them and sets lastFetchFailed. */
    private fun refreshDaily() {
        WallpaperUpdateTask(2, null, 2).invoke(null, null)
    }
}
