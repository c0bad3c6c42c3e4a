/*
 * Collects a one-shot diagnostics snapshot of the device, the app's settings and grants, the
 * home-screen setup, TV inputs, installed launcher packages and recent logs, and renders it as a
 * single markdown string. buildReport is the entry point; it calls the settings readers,
 * getSystemProperty and readLogcat, and passes every log line through the three redaction patterns
 * before it is appended. The sections come out in a fixed order, each inside its own fenced block,
 * and the log section is wrapped in a collapsible details element. The object holds no mutable
 * state, so calls can be repeated and each one reads the system again.
 */
package app.diagnostics

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier

import app.aerial.settings.AerialSettings
import app.aerial.settings.EffectsMode
import app.aerial.settings.FocusMode
import app.media.VideoQuality
import app.aerial2.AerialPanel
import app.guard.GuardRevival
import app.media.WallpaperRepository
import app.notify.getScreenBacklight
import app.profile.DeviceProfile
import app.diagnostics.DiagLog.getRecentLines
import app.diagnostics.InputSourcesKt.getAllSources
import app.diagnostics.InputSourcesKt.getDefaultHomeState
import app.diagnostics.InputSourcesKt.getNetworkSource

import com.talrora.app.guard.HomeGuardService

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the markdown diagnostics report.
 */
object DiagnosticReport {

    /** Reads a secure setting; "unreadable" when the read fails. */
    fun getSecureSetting(context: Context, key: String): String? =
        runCatching {
            // Settings.Secure.getString returns null for a key that is not set, so callers can get
            // three outcomes: the value, null (which prints as "null" in the report's string
            // templates) or "unreadable" when the read throws.
            Settings.Secure.getString(context.contentResolver, key)
        }.getOrElse { unreadable() }

    /** Reads a system setting; "unreadable" when the read fails. */
    fun getSystemSetting(context: Context, key: String): String? =
        runCatching {
            // Same three outcomes as getSecureSetting: the value, null for an unset key, or
            // "unreadable" when the read throws.
            Settings.System.getString(context.contentResolver, key)
        }.getOrElse { unreadable() }

    /**
     * Shared by both settings readers so their failure text matches.
     */
    private fun unreadable(): String = "unreadable"

    /** System properties that say what the board and ROM are. */
    private val DeviceProperties = listOf(
        "ro.board.platform",
        "ro.product.cpu.abi",
        "ro.config.low_ram",
        "ro.build.characteristics",
        "persist.vt.use_home_pkg"
    )

    /**
     * The hidden android.os.SystemProperties class is reached by reflection because apps cannot
     * call it directly.
     */
    private fun getSystemProperty(key: String): String? = runCatching {
        val clazz = Class.forName("android.os.SystemProperties")
        // The single-argument get(String) is static, which is why invoke receives a null receiver.
        val method: Method = clazz.getMethod("get", String::class.java)
        (method.invoke(null, key) as String).ifEmpty { null }
    }.getOrNull()

    /**
     * Launcher and settings packages whose installed versions the report lists.
     */
    val TvLauncherPackages = listOf(
        "com.mitv.tvhome",
        "com.xiaomi.mitv.settings",
        "com.xiaomi.mitv.tvplayer",
        "com.xiaomi.mitv.hyper.screensaver",
        "com.tcl.settings",
        "com.tcl.tv",
        "com.tcl.MultiScreenInteraction_TV",
        "com.tcl.appmarket2",
        "com.hisense.vidaaassistant",
        "com.jamdeo.tv.vod",
        "com.tianci.tv",
        "com.skyworth.tv",
        "com.coocaa.os.launcher",
        "com.konka.tvsettings",
        "com.stv.deskplatform",
        "com.sony.dtv.configsettings",
        "com.google.android.tvlauncher",
        "com.google.android.apps.tv.launcherx",
        "com.android.tv.settings",
        "com.dangbeimarket"
    )

    /** Logcat tags the report reads; everything else is silenced. */
    val LogTags = listOf(
        "AerialGuard",
        "AerialUpdates",
        "AerialStream",
        "AerialWallpaper",
        "AerialKonkaSources",
        "AndroidRuntime" // crashes
    )

    /**
     * The last lines of logcat for [LogTags], or a single line saying why it
     * could not be read.
     */
    fun readLogcat(): List<String> = runCatching {
        // Each tag becomes a filter spec such as "AerialGuard:V", which allows every level for
        // that tag. The final "*:S" silences all other tags, and "-t 400" limits the dump to the
        // newest 400 lines.
        val command = buildList {
            add("logcat")
            add("-d") // dump and exit
            add("-v")
            add("time")
            add("-t")
            add("400")
            LogTags.forEach { add("$it:V") }
            add("*:S") // and nothing else
        }
        // Merging stderr into stdout means an error printed by logcat itself arrives as ordinary
        // lines instead of being lost. If the process cannot be started, runCatching turns the
        // exception into the single "logcat unreadable" line.
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        // Because of "-d", logcat exits after the dump, so readLines returns once the output ends;
        // use closes the reader afterwards.
        val lines = process.inputStream.bufferedReader().use { it.readLines() }
        process.destroy()
        lines.takeLast(200)
    }.getOrElse { listOf("logcat unreadable: $it") }

    /* IPv4 addresses, MAC addresses and proxy tokens are redacted from log lines. */
    val SensitiveAddress = """(?<![\w.])(\d{1,3}\.){3}\d{1,3}(?![\w.])""".toRegex()
    /**
     * Case-insensitive, six colon-separated hex pairs between word boundaries; both
     * "AA:bb:0c:1D:2e:3F" and its lowercase form become "<mac>".
     */
    val SensitiveHardware = """(?i)\b([0-9a-f]{2}:){5}[0-9a-f]{2}\b""".toRegex()
    val ProxyToken = """:(?:879\d|88\d{2})/\w+""".toRegex()

    /**
     * Appends the sections in order: app, device, Home, Takeover, Brightness, Inputs, Device
     * profile, Packages, Log. Probes wrapped in runCatching print a placeholder such as "-",
     * "unreadable" or "?" when they fail, so the rest of the report still gets written.
     */
    fun buildReport(context: Context): String = buildString {
        append("### Aerial diagnostics\n\n")
        append("```\n")

        val packageManager = context.packageManager

        // ---- app ----------------------------------------------------------
        val installer = runCatching {
            // getInstallSourceInfo exists only from API 30 (R); older releases fall back to the
            // deprecated call. If either call throws, the installer prints as "-".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrNull()
        append(
            "Aerial      2.5.3 (253) standard, package ${context.packageName}, installer ${installer ?: "-"}\n"
        )

        // ---- device -------------------------------------------------------
        append("Device      ${Build.MANUFACTURER} / ${Build.BRAND} / ${Build.MODEL} (device ${Build.DEVICE}, product ${Build.PRODUCT}, hardware ${Build.HARDWARE}, board ${Build.BOARD})\n")
        // SECURITY_PATCH is read only from API 23 (M) up; below that the patch part is left out.
        append("Android     ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ", patch ${Build.VERSION.SECURITY_PATCH}" else ""}\n")
        append("Build       ${Build.DISPLAY}\n")
        append("Fingerprint ${Build.FINGERPRINT}\n")
        // Properties that are empty or unreadable come back as null and are skipped, so only keys
        // with a value are listed.
        for (key in DeviceProperties) {
            val value = getSystemProperty(key)
            if (value != null) {
                append("  $key = $value\n")
            }
        }
        // Each missing service or display returns "-" for the whole screen line instead of a
        // partial one.
        val screen = run {
            val windowManager =
                ContextCompat.getSystemService(context, WindowManager::class.java) ?: return@run "-"
            val display = windowManager.defaultDisplay ?: return@run "-"
            val metrics = DisplayMetrics()
            // getRealMetrics reports the full panel size, including areas taken by system
            // decorations.
            display.getRealMetrics(metrics)
            val modes =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Each supported mode is printed as width x height @ rounded refresh rate, for
                    // example "3840x2160@60". Modes are listed only from API 23 up.
                    display.getSupportedModes().joinToString { "${it.getPhysicalWidth()}x${it.getPhysicalHeight()}@${String.format("%.0f", it.getRefreshRate())}" }
                } else {
                    "-"
                }
            "${metrics.widthPixels}x${metrics.heightPixels} ${metrics.densityDpi}dpi ${String.format("%.0f", display.refreshRate)}Hz; modes $modes"
        }
        append("Screen      $screen\n")

        val memory = run {
            val activityManager =
                ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return@run "-"
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Integer division by 1,048,576 truncates, so 2,147,483,648 bytes prints as 2048 MB.
            val totalMb = memoryInfo.totalMem / (1024 * 1024)
            "$totalMb MB, low-RAM device=${activityManager.isLowRamDevice}"
        }
        append("Memory      $memory\n")
        append("Network     ${getNetworkSource(context).label}")
        append("\n```\n\n")

        // ---- who answers HOME ----------------------------------------------
        append("**Home**\n```\n")
        // The same intent is used both for the resolved default and for the candidate list, so the
        // two parts of this section describe the same query.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // With MATCH_DEFAULT_ONLY this gives the activity HOME would start. When no single handler
        // is chosen, that can be the system chooser instead of a launcher.
        val resolved = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // A null result, or one without activityInfo, prints "-".
        val homePackage = if (resolved?.activityInfo != null) {
            "${resolved.activityInfo.packageName}/${resolved.activityInfo.name}"
        } else {
            "-"
        }
        append("Resolves to $homePackage  (${getDefaultHomeState(context)})\n")
        // Flags 0 lists every activity that answers HOME with its priority; if the query throws,
        // the list is treated as empty.
        for (resolveInfo in runCatching {
            packageManager.queryIntentActivities(intent, 0)
        }.getOrDefault(emptyList())) {
            append(
                "  candidate ${resolveInfo.activityInfo.packageName}/${resolveInfo.activityInfo.name} priority=${resolveInfo.priority}\n"
            )
        }
        val stateMap = HomeGuardService.getStateMap()
        // A null state map means the guard has nothing to report, and the lines are skipped.
        if (stateMap != null) {
            for ((key, packages) in stateMap) {
                append("  guard keeps away $key: ${packages.joinToString()}\n")
            }
        }
        append("```\n\n")

        // ---- takeover ------------------------------------------------------
        append("**Takeover**\n```\n")
        val accessibility =
            getSecureSetting(context, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        // The enabled list joins component names, so looking for "package/" matches any service of
        // this app. A null result gives false, and so does "unreadable", because it does not
        // contain the package.
        val enabled = accessibility?.contains("${context.packageName}/") ?: false
        // Enabled comes from the system setting, while running depends on whether the service has
        // a live instance; the two can differ.
        append("Home Guard  enabled=$enabled running=${HomeGuardService.activeInstance != null}\n")
        append("  accessibility services: ${accessibility ?: "-"}\n")
        // The loop check only yields a yes/no answer, so the count is printed as "3 or more" or
        // "fewer than 3".
        append(
            "Revival     notification listener allowed=${NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)}, revivals in 10 min=${if (GuardRevival.isRevivalLoop(context)) "3 or more" else "fewer than 3"}\n"
        )
        // ---- what its grants are --------------------------------------------
        val secureSettings = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_SECURE_SETTINGS
        ) == PackageManager.PERMISSION_GRANTED
        // Below API 23 these grants have no runtime check, so they are reported as true.
        val overlay = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            Settings.canDrawOverlays(context)
        val writeSettings = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            Settings.System.canWrite(context)
        // canRequestPackageInstalls exists from API 26 (O); earlier releases report true.
        val installPackages = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            packageManager.canRequestPackageInstalls()
        val location = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        append(
            "Grants      WRITE_SECURE_SETTINGS=$secureSettings overlay=$overlay WRITE_SETTINGS=$writeSettings install=$installPackages location=$location usage=${HomeGuardService.hasUsageAccess(context)}\n"
        )

        val adbEnabled = runCatching {
            // Read from Settings.Global, which is where this key is looked up. Unset prints "null"
            // and a failed read prints "unreadable".
            Settings.Global.getString(context.contentResolver, "adb_enabled")
        }.getOrElse { "unreadable" }
        val systemFlag = GuardRevival.getSystemFlag(context)
        append(
            "ADB         adb_enabled=$adbEnabled keep_adb=$systemFlag guard_off_in_standby=${GuardRevival.isGuardOffInStandby(context)}\n"
        )

        append("Screensaver enabled=${getSecureSetting(context, "screensaver_enabled")} components=${getSecureSetting(context, "screensaver_components")} Aerial's=${WallpaperRepository.getScreensaverMode()}\n")
        append("Sounds      sound_effects_enabled=${getSystemSetting(context, "sound_effects_enabled")}\n")
        // The low-RAM flag, total memory and memory class are read again here from ActivityManager
        // so this line can be compared directly with the low-end verdict; total memory uses the
        // same truncating MB division as the Memory line.
        append(
            "Effects     ${(AerialSettings.effects.value as EffectsMode).key}, lite=${AerialSettings.shouldUseLiteEffects()}; low-end=${AerialPanel.isLowRamDevice(context)} (low-RAM flag ${run {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.isLowRamDevice
            }}, ${run {
                val act = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                act.getMemoryInfo(memInfo)
                memInfo.totalMem / (1024 * 1024)
            }} MB, ${Runtime.getRuntime().availableProcessors()} cores, memory class ${run {
                val act = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                act.memoryClass
            }} MB)\n"
        )

        val profileInfo = runCatching {
            // Waits at most two seconds for the verifier. A timeout throws, and the fallback
            // prints its class, for example "profile state unknown (TimeoutException)".
            val status = ProfileVerifier.getCompilationStatusAsync().get(2, TimeUnit.SECONDS)
            val code = status.profileInstallResultCode
            // For this one result code, a fixed message replaces the flags.
            if (code == 262144) {
                "profile state not readable on this Android"
            } else {
                "with profile=${status.isCompiledWithProfile}, profile waiting=${status.hasProfileEnqueuedForCompilation()}, code=$code"
            }
        }.getOrElse { "profile state unknown (${it.javaClass.simpleName})" }
        val apkSize = runCatching {
            // Looks in the "oat" directory next to the installed APK and checks the ABI folders in
            // the order listed, taking the first base.odex that exists. Its size is printed in
            // whole KB, or "-" when none exists or the lookup fails.
            val oat = java.io.File(java.io.File(context.applicationInfo.sourceDir).parentFile, "oat")
            listOf("arm", "arm64", "x86", "x86_64")
                .map { java.io.File(oat, "$it/base.odex") }
                .firstOrNull { it.exists() }
                ?.length()?.div(1024)
        }.getOrNull()?.let { "$it KB" } ?: "-"
        append("Compiled    $profileInfo; odex $apkSize\n")
        append("Frames      ${FrameStats.instance.summary()}\n")
        // boot_source only says whether a boot source is set, not which one.
        append("Settings    focus=${(AerialSettings.focusStyle.value as FocusMode).key} one_row=${AerialSettings.oneRowHome.value} columns=${AerialSettings.homeColumns.intValue} peek=${AerialSettings.peekNextRow.value} names=${AerialSettings.showAllNames.value} boot_source=${(AerialSettings.getBootSource() != null)} boot_app=${AerialSettings.getBootApp()}\n")
        // Only the part of the wallpaper id after the last '/' is printed.
        append("            wallpaper=${WallpaperRepository.getSelectedId().substringAfterLast('/')} always_moves=${AerialSettings.getWallpaperAlwaysMoves()} quality=${(AerialSettings.aerialQuality.value as VideoQuality).label} weather=${AerialSettings.getShowWeather()} saver_clock=${AerialSettings.getScreensaverClock()}\n")
        append("```\n\n")

        // ---- brightness ----------------------------------------------------
        append("**Brightness**\n```\n")
        // True when getScreenBacklight returns any value, false when it returns null.
        append("Aerial can set it: ${context.getScreenBacklight() != null}\n")
        append("  global picture_backlight=${runCatching {
            Settings.Global.getString(context.contentResolver, "picture_backlight")
        }.getOrElse { "unreadable" }}  system screen_brightness=${getSystemSetting(context, "screen_brightness")} mode=${getSystemSetting(context, "screen_brightness_mode")}\n")
        append("```\n\n")

        // ---- what the inputs are -------------------------------------------
        append("**Inputs**\n```\n")
        val tvInputManager =
            ContextCompat.getSystemService(context, TvInputManager::class.java)
        // Each of the three failure cases yields a single explanatory line, so the section never
        // ends up empty.
        val tvInputInfos = when {
            tvInputManager == null -> listOf("no TvInputManager")
            else -> {
                val listed = runCatching { tvInputManager.getTvInputList() }.getOrNull()
                if (listed == null) {
                    listOf("TvInputManager refused the list")
                } else if (listed.isEmpty()) {
                    listOf("TvInputManager lists no inputs")
                } else {
                    listed.map { info ->
                        // -1 when the state cannot be read
                        val state = runCatching { tvInputManager.getInputState(info.getId()) }
                            .fold({ it }, { -1 })
                        val label = runCatching { info.loadLabel(context).toString() }
                            .getOrDefault("?")
                        // Types without a name here are printed as their numeric value.
                        val type = when (info.getType()) {
                            TvInputInfo.TYPE_HDMI -> "hdmi"
                            TvInputInfo.TYPE_COMPONENT -> "component"
                            TvInputInfo.TYPE_COMPOSITE -> "composite"
                            TvInputInfo.TYPE_SVIDEO -> "svideo"
                            TvInputInfo.TYPE_VGA -> "vga"
                            TvInputInfo.TYPE_DVI -> "dvi"
                            TvInputInfo.TYPE_DISPLAY_PORT -> "dp"
                            TvInputInfo.TYPE_TUNER -> "tuner"
                            else -> info.getType().toString()
                        }
                        // The parent and passthrough parts are appended only when they apply, so a
                        // plain HDMI input reads like "id type=hdmi "label" state=0".
                        val parent = info.getParentId()?.let { " parent=$it" } ?: ""
                        "${info.getId()} type=$type \"$label\" state=$state$parent${if (info.isPassthroughInput()) " passthrough" else ""}"
                    }
                }
            }
        }
        tvInputInfos.forEach { inputLine ->
            append("$inputLine\n")
        }
        // The sources the launcher shows.
        for (input in getAllSources(context)) {
            // The target is the intent's component in short form, or its data URI when there is no
            // component. The input index is appended only when inputIndex returns one.
            append(
                "  shown: ${input.label} [${input.type}] connected=${input.connected} -> ${
                    input.intent.component?.flattenToShortString()
                        ?: input.intent.data
                }${input.inputIndex()?.let { index -> " input=$index" } ?: ""} id=${input.id}\n"
            )
        }
        append("```\n\n")

        // ---- the device profile --------------------------------------------
        val deviceProfile = DeviceProfile.match(context)
        // The header names the source of the matched profile, while the body below is built from
        // DeviceProfile.get.
        append("**Device profile** (${deviceProfile.source})\n```json\n")
        val profileKeys = JSONObject()
        // "models" is put first with this device's model. If the profile JSON has its own "models"
        // key, the copy loop overwrites it.
        profileKeys.put("models", JSONArray(listOf(Build.MODEL)))
        val profileJson = DeviceProfile.get(context).toJson()
        for (k in profileJson.keys()) {
            profileKeys.put(k, profileJson.get(k))
        }
        append("${profileKeys}\n```\n\n")

        // ---- what is installed ---------------------------------------------
        append("**Packages**\n```\n")
        for (pkg in TvLauncherPackages) {
            val launcherPackageInfo = runCatching {
                // A package that is not installed makes getPackageInfo throw; it is then skipped
                // with continue, so only installed packages are listed.
                packageManager.getPackageInfo(pkg, 0)
            }.getOrNull() ?: continue

            // A null applicationInfo is not treated as disabled.
            val disabled = if (launcherPackageInfo.applicationInfo?.enabled == false) " (disabled)" else ""
            append("$pkg ${launcherPackageInfo.versionName}$disabled\n")
        }
        append("```\n\n")

        // ---- session log ---------------------------------------------------
        append("<details><summary>Log</summary>\n\n```\n")
        // Session lines and logcat lines go through the same three replacements, so addresses,
        // MACs and matching proxy tokens are masked in both.
        for (row in getRecentLines()) {
            append(
                row.replace(ProxyToken, ":<port>/<token>")
                    .replace(SensitiveAddress, "<ip>")
                    .replace(SensitiveHardware, "<mac>")
            ).append('\n')
        }
        // Marks where the session log ends and the logcat dump begins inside the same block.
        append("--- logcat\n")
        for (row in readLogcat()) {
            append(
                row.replace(ProxyToken, ":<port>/<token>")
                    .replace(SensitiveAddress, "<ip>")
                    .replace(SensitiveHardware, "<mac>")
            ).append('\n')
        }
        // Closes the code fence and then the details element, which keeps the log collapsed when
        // the markdown is rendered.
        append("```\n\n</details>\n")
    }
}
