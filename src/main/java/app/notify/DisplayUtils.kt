/*
 * Collects platform helpers: reading the screen backlight or brightness as a fraction through a
 * chain of vendor and system sources, choosing a 2x UHD canvas scale, finding the active network
 * on old and new API levels, and managing a preferred audio output device. The backlight and scale
 * helpers share the file-level caches, and the scale is worked out once per process and then
 * reused. Audio helpers pass devices wrapped in TaggedValue, which updatePreferredDevice creates
 * and applyPreferredDevice and hasSupportedDevice unwrap. The remaining functions are thin
 * wrappers over Canvas, AppOpsManager, TextPaint and Context calls.
 */
@file:JvmName("DisplayUtils")

package app.notify

import app.diagnostics.InputSourcesKt.getDlpLumens
import app.diagnostics.InputSourcesKt.hasHalfScreenService
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.display.DisplayManager
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextPaint
import android.view.Display
import android.view.Surface
import audio.SurfaceRenderer
import audio.TimingInfo
import common.TaggedValue
import app.fontcompat.FontCompatBase
import androidx.core.content.ContextCompat
import java.math.RoundingMode
import media.MediaMath
import sets.ArrayUtils
import sets.IntSetBuilder
import app.aerial2.AerialPanel

/**
 * When non-null, getScreenBacklight uses this percentage instead of reading the adjustable panel,
 * dividing it by 100.
 */
@JvmField
var cachedBacklight: Int? = null

/**
 * Result of getUhdScale; once set, every later call returns it whatever the preferences or the
 * Context passed. Volatile so a value stored on one thread is seen by others.
 */
@Volatile
var cachedUhdScale: Float? = null

/**
 * True only when the device profile does not ignore backlight and the global picture_backlight
 * setting exists, whatever its value.
 */
fun Context.hasPictureBacklight(): Boolean {
    return !FontCompatBase.getProfile(this).ignoresBacklight &&
        Settings.Global.getString(contentResolver, "picture_backlight") != null
}

/**
 * Detects the vendor settings package by looking it up; a failed lookup, such as the package not
 * being installed, yields false instead of throwing.
 */
fun Context.isTclSettingsPresent(): Boolean {
    return runCatching { packageManager.getPackageInfo("com.tcl.settings", 0) }.isSuccess
}

/**
 * Calls the hidden SystemProperties.get by reflection; any failure, including a missing class or
 * method, returns null.
 */
fun getSystemProperty(key: String): String? {
    return runCatching {
        val cls = Class.forName("android.os.SystemProperties")
        val method = cls.getMethod("get", String::class.java)
        method.invoke(null, key) as String
    }.getOrNull()
}

/**
 * Tries sources in a fixed order and returns the first that answers: DLP lumens (raw, not scaled
 * to 0..1), the vendor picture manager, the global picture_backlight setting, the adjustable
 * panel, then system screen_brightness. Apart from lumens the results are fractions, e.g.
 * backlight 50 gives 0.5 and brightness 128 gives 128/255, about 0.50.
 */
fun Context.getScreenBacklight(): Float? {
    val dlp = getDlpLumens()
    if (dlp != null) {
        return dlp.toFloat()
    }

    val contentResolver = contentResolver

    if (isTclSettingsPresent()) {
        // Vendor picture manager on TCL sets; values outside 1..100 are ignored
        val tclBacklight = runCatching {
            val cls = Class.forName("com.tcl.tvmanager.TTvPictureManager")
            val getInstance = cls.getMethod("getInstance", Context::class.java)
            val instance = getInstance.invoke(null, applicationContext)
            val getBacklight = instance.javaClass.getMethod("getGraphicBacklight")
            getBacklight.invoke(instance) as Int
        }.getOrNull()?.takeIf { it in 1..100 }
        if (tclBacklight != null) {
            return tclBacklight / 100f
        }
    }

    if (hasPictureBacklight()) {
        // Without WRITE_SECURE_SETTINGS granted the function returns null here rather than trying
        // the later sources.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_SECURE_SETTINGS") != 0) return null
        val backlight = Settings.Global.getInt(contentResolver, "picture_backlight", 50)
        return backlight / 100f
    }

    if (AerialPanel.isBacklightAdjustable(this)) {
        // Prefers the cached value over a fresh panel read; if both are null, a stored preference
        // in 1..100 is used, else 50, so this branch never returns null.
        val backlight = cachedBacklight ?: AerialPanel.readBacklight(this)
        if (backlight != null) {
            return backlight / 100f
        }
        val prefs = getSharedPreferences("aerial", Context.MODE_PRIVATE)
        val stored = prefs.getInt("mitv_backlight", -1).takeIf { it in 1..100 }
        return (stored ?: 50) / 100f
    }

    val hasMiTv = runCatching { packageManager.getPackageInfo("com.xiaomi.mitv.settings", 0) }.isSuccess
    // System brightness is used only when no vendor settings package and no half-screen service is
    // present, and the app may write system settings (a check that is skipped below M).
    if (!hasMiTv && !isTclSettingsPresent()) {
        val hasSony = runCatching {
            packageManager.getPackageInfo("com.sony.dtv.configsettings", 0)
        }.isSuccess
        if (!hasSony && !hasHalfScreenService(this) &&
            (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || Settings.System.canWrite(this))
        ) {
            val brightness = Settings.System.getInt(contentResolver, "screen_brightness", 128)
            return brightness / 255f
        }
    }

    return null
}

// 2.0 when a forced UHD canvas is allowed and the physical panel is at least twice the logical size
fun Context.getUhdScale(): Float {
    cachedUhdScale?.let { return it }

    val prefs = getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE)
    val override = if (prefs.contains("forced")) prefs.getBoolean("forced", false) else null

    // Below Q, or with forced explicitly false, the scale is 1.
    val result = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q ||
        override == false
    ) {
        1.0f
    } else if (override == null && prefs.getBoolean("slow", false)) {
        prefs.getString("slow_why", "too slow")
        1.0f
    } else {
        val displayManager = getSystemService(DisplayManager::class.java)
        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        if (display == null) {
            1.0f
        } else {
            val metrics = resources.displayMetrics
            val screenWidth = maxOf(metrics.widthPixels, metrics.heightPixels)
            val modeWidth = maxOf(display.mode.physicalWidth, display.mode.physicalHeight)
            // With no forced preference this branch and the later check both yield 1, so 2.0
            // requires forced to be true.
            if (override == null && getSystemProperty("ro.feature.graphics_4kui") != "true") {
                1.0f
            } else {
                val tclResolution = getSystemProperty("ro.odm.tcl.panel_resolution")
                // Takes the width before 'x' in the panel resolution property, e.g. "3840x2160"
                // gives 3840; a missing or unparsable value counts as 0 and so never wins the max.
                val tclWidth = tclResolution?.let { it.substringBefore('x').trim().toIntOrNull() } ?: 0
                val effectiveWidth = maxOf(modeWidth, tclWidth)
                // Example: logical 1920x1080 gives 1920 and a 3840x2160 mode gives 3840, which is
                // at least 2 x 1920, so the scale is 2.0; a 2560-wide panel would give 1.0.
                if (override == null || screenWidth <= 0 || effectiveWidth < screenWidth * 2) {
                    1.0f
                } else {
                    2.0f
                }
            }
        }
    }

    cachedUhdScale = result
    return result
}

/**
 * Hardware canvas; the caller must post it back with unlockCanvasAndPost on the same Surface.
 */
fun Surface.lockCanvas(): Canvas {
    return lockHardwareCanvas()
}

/**
 * From M the platform's active network is returned directly; earlier, a connected NetworkInfo is
 * required and the first network of the same transport type is returned, or null if none matches.
 */
fun activeNetwork(manager: ConnectivityManager): Network? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        return manager.activeNetwork
    }

    @Suppress("DEPRECATION")
    val activeInfo = manager.activeNetworkInfo?.takeIf { it.isConnected } ?: return null

    @Suppress("DEPRECATION")
    return manager.allNetworks.firstOrNull { network ->
        @Suppress("DEPRECATION")
        manager.getNetworkInfo(network)?.type == activeInfo.type
    }
}

/**
 * Must be paired with registerDeviceCallback using the same callback instance to stop device
 * notifications.
 */
fun unregisterDeviceCallback(context: Context, callback: AudioDeviceCallback) {
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).unregisterAudioDeviceCallback(callback)
}

fun registerDeviceCallback(context: Context, callback: AudioDeviceCallback, handler: Handler) {
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).registerAudioDeviceCallback(callback, handler)
}

/**
 * A null device clears the preference; otherwise the wrapped value must be an AudioDeviceInfo or
 * the cast throws.
 */
fun AudioTrack.applyPreferredDevice(device: TaggedValue?) {
    setPreferredDevice(if (device == null) null else device.value as AudioDeviceInfo)
}

/**
 * Stores the wrapped device, tells the listener with the unwrapped one, then applies it to the
 * current track if there is one; a null device clears the preference.
 */
fun SurfaceRenderer.updatePreferredDevice(device: Any?) {
    val info = device as AudioDeviceInfo?
    preferredDevice = if (info == null) null else TaggedValue(3, info)
    listener?.onPreferredDeviceChanged(info)
    track?.applyPreferredDevice(preferredDevice)
}

/**
 * With no device given, checks every output device; returns true if any has a Bluetooth A2DP or
 * SCO type, or on newer API levels a BLE headset, speaker or broadcast type. An empty device list
 * gives false.
 */
fun AudioManager.hasSupportedDevice(device: TaggedValue?): Boolean {
    val devices = if (device == null) {
        getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    } else {
        arrayOf(device.value as AudioDeviceInfo)
    }

    val builder = IntSetBuilder(4)
    val bluetoothTypes = arrayOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
    ArrayUtils.checkElementsNotNull(2, bluetoothTypes)
    // Capacity must be grown before the raw copy into contents, and size raised after it, or later
    // adds would overwrite these entries.
    builder.ensureCapacity(2)
    System.arraycopy(bluetoothTypes, 0, builder.contents, builder.size, 2)
    builder.size += 2
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        val bleTypes = arrayOf(AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER)
        ArrayUtils.checkElementsNotNull(2, bleTypes)
        builder.ensureCapacity(2)
        System.arraycopy(bleTypes, 0, builder.contents, builder.size, 2)
        builder.size += 2
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        builder.add(AudioDeviceInfo.TYPE_BLE_BROADCAST)
    }
    val supported = builder.build()

    return devices.any { device ->
        supported.contains(device.type)
    }
}

/**
 * Mode 0 derives latency from the timestamp's frame count; otherwise the buffer length is
 * converted to microseconds rounded down, e.g. 4800 frames at 48000 Hz gives 100000.
 */
fun AudioTrack.computeLatency(timestamp: TimingInfo): Long {
    return if (timestamp.mode == 0) {
        MediaMath.latencyFromFrames(timestamp.frames, bufferSizeInFrames.toLong())
    } else {
        val frames = bufferSizeInFrames.toLong()
        val rate = timestamp.rate.toInt()
        check(rate != -2147483647)
        MediaMath.divideAndRound(frames, 1000000L, rate, RoundingMode.DOWN)
    }
}

fun getAppOpsManager(context: Context): Any? {
    return context.getSystemService(AppOpsManager::class.java)
}

fun getSystemService(context: Context, serviceClass: Class<*>): Any? {
    return context.getSystemService(serviceClass)
}

fun getSystemServiceName(context: Context, serviceClass: Class<*>): String? {
    return context.getSystemServiceName(serviceClass)
}

/**
 * Uses the no-throw variant, so a denied op is reported through the returned mode instead of a
 * SecurityException.
 */
fun notePackagePermission(manager: AppOpsManager, op: String, packageName: String): Int {
    return manager.noteProxyOpNoThrow(op, packageName)
}

/**
 * Returns null when the permission has no associated app op.
 */
fun permissionToOp(permission: String): String? {
    return AppOpsManager.permissionToOp(permission)
}

fun TextPaint.hasSupportedGlyph(text: String): Boolean {
    return hasGlyph(text)
}

fun drawTextRun(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    contextStart: Int,
    contextEnd: Int,
    x: Float,
    y: Float,
    isRtl: Boolean,
    paint: Paint
) {
    canvas.drawTextRun(
        text,
        start,
        end,
        contextStart,
        contextEnd,
        x,
        y,
        isRtl,
        paint
    )
}

/**
 * Unlike the CharSequence overload, positions here are an offset plus a count into the array
 * rather than start and end indices.
 */
fun drawTextRun(
    canvas: Canvas,
    text: CharArray,
    index: Int,
    count: Int,
    contextIndex: Int,
    contextCount: Int,
    x: Float,
    y: Float,
    isRtl: Boolean,
    paint: Paint
) {
    canvas.drawTextRun(
        text,
        index,
        count,
        contextIndex,
        contextCount,
        x,
        y,
        isRtl,
        paint
    )
}
