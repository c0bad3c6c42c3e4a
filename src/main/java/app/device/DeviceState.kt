package app.device

import android.content.Context
import android.os.PowerManager
import app.media.WallpaperRepository

/** The device's own state. */
object DeviceState {
    /** True while the device is idle (the system's idle mode, nobody using it). */
    fun isIdle(): Boolean {
        val power = WallpaperRepository.appContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return power?.isDeviceIdleMode == true
    }
}
