@file:JvmName("InputSourcesKt")

package app.diagnostics

import android.content.Context
import android.media.AudioManager
import android.os.Build

// The volume members of app.diagnostics.InputSourcesKt (InputSourcesKt.java, the diagnostics area) that
// SystemEventReceiver and the guard's volume repeater (GuardTicker) call, until that class joins the build; they do
// what InputSourcesKt.java does.

@JvmField
var streamMuted = false

/** One music-volume step, up for a positive direction, else down; refused, the volume is set one step away. */
fun adjustVolume(direction: Int, context: Context, zeroMute: Boolean) {
    val audioManager = context.getSystemService(AudioManager::class.java) ?: return
    // Flag 1 (show the volume UI) only with zeroMute on a device with TCL's settings.
    val flags = if (zeroMute && runCatching { context.packageManager.getPackageInfo("com.tcl.settings", 0) }.isSuccess) 1 else 0
    try {
        audioManager.adjustStreamVolume(3, if (direction > 0) 1 else -1, flags)
    } catch (e: SecurityException) {
        runCatching {
            val volume = audioManager.getStreamVolume(3) + if (direction > 0) 1 else -1
            audioManager.setStreamVolume(3, volume.coerceIn(0, audioManager.getStreamMaxVolume(3)), flags)
        }
    }
}

fun getVolumeState(context: Context): DisplayStatus {
    val audioManager = context.getSystemService(AudioManager::class.java) ?: return DisplayStatus()
    val muted = if (Build.VERSION.SDK_INT >= 23) audioManager.isStreamMute(3) else streamMuted
    return DisplayStatus(audioManager.getStreamVolume(3), audioManager.getStreamMaxVolume(3), muted)
}

/** The active connection: Wi-Fi, Ethernet or offline, and whether it runs through a VPN. */
fun getNetworkSource(context: Context): NetworkStatus {
    val offline = NetworkStatus(ConnectionKind.Offline, null, 0f, false)
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java) ?: return offline
    val network = manager.activeNetwork ?: return offline
    val caps = manager.getNetworkCapabilities(network) ?: return offline
    val kind = when {
        caps.hasTransport(1) -> ConnectionKind.Wifi
        caps.hasTransport(3) -> ConnectionKind.Ethernet
        else -> ConnectionKind.Offline
    }
    return NetworkStatus(kind, null, 0f, caps.hasTransport(4))
}
