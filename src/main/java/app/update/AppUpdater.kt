package app.update

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.installer.InstallResult
import app.wallpaper2.prefetchAndVerify
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** App self-update state: cached catalog, install offer, APK download and install. */
internal object AppUpdater {
    private val latestVersionFlow = mutableStateOf<String?>(null)
    val latestVersion: String? get() = latestVersionFlow.value

    private val apkUrlFlow = mutableStateOf<String?>(null)
    val apkUrl: String? get() = apkUrlFlow.value

    private val noteFlow = mutableStateOf<String?>(null)
    val updateNote: String? get() = noteFlow.value

    val stateFlow = mutableStateOf<DownloadState?>(null)
    val state: DownloadState? @JvmStatic get() = stateFlow.value

    private val progressFlow = mutableStateOf<String?>(null)
    val progressText: String? get() = progressFlow.value

    private val offerVisibleFlow = mutableStateOf(false)
    val offerVisible: Boolean get() = offerVisibleFlow.value

    lateinit var app: Context
    lateinit var prefs: SharedPreferences
    private var initialized = false
    /** Whether the install offer was dismissed (the home keys its overlay effect on it). */
    @JvmField val dismissed = mutableStateOf(false)
    private var offerDismissed by dismissed
    /** The version a prefetch is downloading, claimed so that a second one does not start. */
    @Volatile var pendingNote: String? = null
    var updateNoteLogged: String? = null
    private var lastCheckTime = 0L

    /** Context an update was started from; used for the install. */
    var installContext: Context? = null

    // Whether a usable APK is in the cache.
    private var cacheReadyFlow = mutableStateOf(false)
    val cacheReady: Boolean get() = cacheReadyFlow.value
    @JvmStatic fun setCacheReady(v: Boolean) { cacheReadyFlow.value = v }

    @Volatile private var cacheDirectory: File? = null

    /** Version name without its suffix. */
    @JvmField val libraryVersion: String = "2.5.3".substringBefore('-')

    private const val dawn = 600_000L
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    private val mutex = Mutex()

    /** File the downloaded APK is kept in. */
    fun updatePath(context: Context): File {
        val base = if (Build.VERSION.SDK_INT >= 24) {
            context.cacheDir
        } else {
            context.externalCacheDir ?: context.cacheDir
        }
        return File(File(base, "updates"), "")
    }

    /** Restores the cached catalog from preferences. */
    fun  init(context: Context) {
        if (initialized) return

        initialized = true
        app = context.applicationContext
        prefs = app.getSharedPreferences("updates", Context.MODE_PRIVATE)

        val lastCatalog = prefs.getString("latest", null)
        val lastApk = prefs.getString("apk_url", null)
        val lastNote = prefs.getString("note", null)

        scope.launch {
            setLatestVersion(lastCatalog)
            setApkUrl(lastApk)
            setNote(lastNote)
        }
    }

    /** Prepares the install offer unless the version is ignored or the offer was dismissed. */
    fun showInstallOffer() {
        val v = latestVersion
        val url = apkUrl
        if (v != null && url != null && prefs.getString("ignored", null) != v && !offerDismissed &&
            (url.startsWith("http://") || url.startsWith("https://"))
        ) {
            scope.launch { prefetchAndVerify(v, url) }
        }
    }

    /** The version the install offer stands for while it shows, else null (the home's update badge). */
    @JvmStatic fun getAvailableUpdate(): String? = latestVersion?.takeIf { offerVisible }

    /** Shows the install offer unless it was dismissed. */
    fun markOfferReady() {
        if (offerDismissed) return
        setOfferVisible(true)
        Log.i(TAG, "install offer ready for ${latestVersion ?: "?"}")
    }

    /**
     * Checks the catalog, respecting the cooldowns.
     * [forceNetwork] manual check ignoring cooldown.
     * [checkOnly] uses the short cooldown against the last stored check.
     */
    fun checkForUpdates(forceNetwork: Boolean = false, checkOnly: Boolean = false) {
        if (!initialized) return
        val now = System.currentTimeMillis()
        val canHttp = forceNetwork || (
            now - lastCheckTime >= dawn &&
                now - prefs.getLong("checked_at", 0L) >= if (checkOnly) dawn else 3 * 60 * 60_000L
            )
        if (!canHttp) return

        lastCheckTime = now
        scope.launch { UpdateRefreshCoroutine(0, 0)(null) }
    }

    /**
     * Starts an update from [dir].
     *
     * - [forceInstall]: passed on to the install.
     */
    fun startUpdate(dir: Context, forceInstall: Boolean) {
        if (state is Downloading) return       // already running

        val appOwner = dir.applicationContext
        if (appOwner.packageName != com.talrora.app.R::class.java.packageName) {
            setState(Failed(UpdateRejectReason.NotOfficial))
            return
        }
        setOfferVisible(false)
        installContext = dir
        scope.launch { runInstall(appOwner, forceInstall) }
    }

    /** Returns the cached APK's info when it can be reused for [want]. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getReadyPackage(context: Context, file: File, want: String): PackageInfo? {
        val info = getArchivePackageInfo(context, file) ?: return null
        if (prefs.getString("ready_ver", null) == want) return info

        val apkVersion = normalizeVersion(info.versionName)
        val wantVersion = normalizeVersion(want)
        if (apkVersion.isNotEmpty() && apkVersion == wantVersion) {
            prefs.edit().putString("ready_ver", want).apply()
            return info
        }
        if ((if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()) > 253L &&
            !isNewerVersion(wantVersion, apkVersion)
        ) {
            Log.w(TAG, "cache reuse by versionCode apk=${info.versionName} want=$want")
            prefs.edit().putString("ready_ver", want).apply()
            return info
        }
        return null
    }

    /** Downloads [url] into [file] unless a reusable APK is already cached; one at a time. */
    suspend fun downloadUpdate(
        context: Context,
        url: String,
        file: File,
        version: String,
        force: Boolean,
        onReady: (Float) -> Unit,
    ): Boolean = mutex.withLock {
        if (!force) {
            val cached = withContext(Dispatchers.IO, InstallJob(context, file, version, null, 0) as suspend CoroutineScope.() -> PackageInfo?)
            if (cached != null) {
                Log.i(TAG, "cache hit under lock for $version (${file.length()} bytes)")
                mainHandler.post { onReady(1f) }
                return@withLock true
            }
        }
        withContext(Dispatchers.IO, DownloadApkJob(file, url, context, force, version, onReady, null) as suspend CoroutineScope.() -> Boolean)
    }

    /** Checks the cached APK's signer and version, then installs it. */
    @Suppress("DEPRECATION")
    suspend fun installUpdate(context: Context, file: File, force: Boolean) {
        val info = withContext(Dispatchers.IO, PackageVerifyJob(context, file, null, 1) as suspend CoroutineScope.() -> PackageInfo?)
        val reason: UpdateRejectReason? = if (info == null) {
            UpdateRejectReason.Download
        } else {
            val packageManager = context.packageManager
            val apkSigners = signerSet(info)
            val sameSigner = if (apkSigners == null) {
                false
            } else {
                val flags = if (Build.VERSION.SDK_INT >= 28) {
                    PackageManager.GET_SIGNING_CERTIFICATES
                } else {
                    PackageManager.GET_SIGNATURES
                }
                val installed = runCatching {
                    packageManager.getPackageInfo(context.packageName, flags)
                }.getOrNull()
                val ownSigners = signerSet(installed)
                ownSigners != null && apkSigners == ownSigners
            }
            when {
                !sameSigner -> UpdateRejectReason.NotOfficial
                !force && (if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()) < 253L ->
                    UpdateRejectReason.NotNewer
                else -> null
            }
        }

        if (reason == null) {
            setCacheReady(true)
            val installer = installContext ?: context
            val result = withContext(Dispatchers.IO, PackageVerifyJob(installer, file, null, 0) as suspend CoroutineScope.() -> InstallResult)
            // Installer outcome, in the order of its result values.
            setState(
                when (result.ordinal) {
                    0 -> InstallSession
                    1 -> InstallPrompt
                    2 -> InstallForeground
                    3, 4 -> Failed(UpdateRejectReason.Blocked)
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            return
        }

        Log.w(TAG, "not installing: $reason")
        if (reason == UpdateRejectReason.Download) {
            setCacheReady(file.isFile && file.length() > 0L)
        } else {
            withContext(Dispatchers.IO, FileCleanupJob(file, null, 1) as suspend CoroutineScope.() -> Boolean)
            setCacheReady(false)
        }
        setState(Failed(reason))
    }

    /** Records [version] as the ready APK version. */
    @JvmStatic
    fun markReady(version: String, info: PackageInfo) {
        val apkVersion = normalizeVersion(info.versionName)
        val wantVersion = normalizeVersion(version)
        if (apkVersion.isNotEmpty() && apkVersion != wantVersion) {
            Log.w(TAG, "apk versionName=$apkVersion app_bb=$version (marked ready anyway)")
        }
        prefs.edit().putString("ready_ver", version).apply()
    }

    /** True when [local] is a higher version than [remote]. */
    fun isNewerVersion(local: String, remote: String): Boolean {
        val a = local.trim().removePrefix("").removePrefix("").split('.').map { parseVersionPart(it) }
        val b = remote.trim().removePrefix("").removePrefix("").split('.').map { parseVersionPart(it) }
        val n = maxOf(a.size, b.size)
        for (i in 0 until n) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /** Trimmed version name up to its first '-'; empty for null. */
    fun normalizeVersion(version: String?): String =
        version?.trim()?.removePrefix("")?.removePrefix("")?.substringBefore('-') ?: ""

    private fun parseVersionPart(part: String): Int {
        val digits = part.takeWhile { it.isDigit() }
        return digits.toIntOrNull() ?: 0
    }

    /** Signer certificates of [info], or null when there are none. */
    @Suppress("DEPRECATION")
    fun signerSet(info: PackageInfo?): Set<String>? {
        val signers = if (Build.VERSION.SDK_INT >= 28) {
            info?.signingInfo?.apkContentsSigners
        } else {
            info?.signatures
        }
        return signers?.takeIf { it.isNotEmpty() }?.map { it.toCharsString() }?.toSet()
    }

    /** Package info of the APK at [file] when it belongs to this app. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getArchivePackageInfo(context: Context, file: File): PackageInfo? {
        if (!file.isFile) return null
        val flags = if (Build.VERSION.SDK_INT >= 28) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            PackageManager.GET_SIGNATURES
        }
        val info = runCatching {
            context.packageManager.getPackageArchiveInfo(file.path, flags)
        }.getOrNull() ?: return null
        return if (info.packageName == context.packageName) info else null
    }

    fun setApkUrl(v: String?) { apkUrlFlow.value = v }
    fun setLatestVersion(v: String?) { latestVersionFlow.value = v }
    @JvmStatic fun setState(v: DownloadState?) { stateFlow.value = v }
    @JvmStatic fun setOfferVisible(v: Boolean) { offerVisibleFlow.value = v }
    fun setNote(v: String?) { noteFlow.value = v }

    /**
     * Asks the update server (the host setting talrora.update.url; the code names no address of its
     * own) for the latest release: version, APK URL and note, from {"code":200,"msg":{"app_bb",
     * "app_nurl","app_nshow"}}. Null when there is no answer or it lacks a version or URL.
     */
    fun fetchLatest(): Triple<String, String, String>? {
        val address = System.getProperty("talrora.update.url") ?: return null
        return runCatching {
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            val reply = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val msg = reply.optJSONObject("msg")
            if (reply.optInt("code", -1) != 200 || msg == null) return@runCatching null
            val version = msg.optString("app_bb", "").trim()
            val url = msg.optString("app_nurl", "").trim()
            if (version.isEmpty() || url.isEmpty()) null else Triple(version, url, msg.optString("app_nshow", "").trim())
        }.onFailure { Log.w(TAG, "update check failed", it) }.getOrNull()
    }

    /** Downloads the offered version into the update file, then checks and installs it. */
    private suspend fun runInstall(context: Context, force: Boolean) {
        val version = latestVersion
        val url = apkUrl
        if (version == null || url == null) {
            setState(Failed(UpdateRejectReason.Download))
            return
        }
        val file = updatePath(context)
        setState(Downloading(0f))
        val downloaded = try {
            downloadUpdate(context, url, file, version, force) { setState(Downloading(it)) }
        } catch (e: Throwable) {
            // A download that throws or is cancelled leaves no Downloading state behind.
            setState(null)
            throw e
        }
        if (!downloaded) {
            setCacheReady(false)
            setState(Failed(UpdateRejectReason.Download))
            return
        }
        installUpdate(context, file, force)
    }

}

private const val TAG = "HzzmUpdates"
