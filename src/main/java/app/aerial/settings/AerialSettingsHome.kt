package app.aerial.settings

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

// The members of app.aerial.settings.AerialSettings (AerialSettings.java, the core area) that the home area
// calls, under the names AerialSettings.java gives them, until that class joins the build; they do what
// AerialSettings.java does with the "settings" preferences.
object AerialSettings {
    @JvmField val pinnedSources = mutableStateOf<Set<String>>(emptySet())
    @JvmField val bootSource = mutableStateOf<String?>(null)
    @JvmField val bootApp = mutableStateOf<String?>(null)
    /** Tiles on the home row; 0 shows them all. */
    @JvmField val homeColumns = mutableIntStateOf(5)
    @JvmField val pinEnabled = mutableStateOf(false)
    @JvmField var pinLockedUntil = 0L
    @JvmField var initialized = false
    lateinit var appContext: Context

    @JvmStatic
    fun loadSettings(context: Context) {
        if (initialized) return
        initialized = true
        appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("settings", 0)
        pinnedSources.value = prefs.getStringSet("pinned_sources", null)?.toSet() ?: emptySet()
        bootSource.value = prefs.getString("boot_source", null)
        bootApp.value = prefs.getString("boot_app", null)
        pinEnabled.value = prefs.getString("pin_hash", null) != null
    }

    @JvmStatic
    fun setBootApp(pkg: String?) {
        bootApp.value = pkg
        bootSource.value = null
        appContext.getSharedPreferences("settings", 0).edit().putString("boot_app", pkg).remove("boot_source").apply()
    }

    @JvmStatic fun getBootApp(): String? = bootApp.value

    @JvmStatic fun getBootSource(): String? = bootSource.value

    @JvmStatic fun getPinnedSources(): Set<String> = pinnedSources.value

    /** A PIN is asked for only when one is set and the unlock time has passed. */
    @JvmStatic fun isPinRequired(): Boolean = pinEnabled.value && SystemClock.elapsedRealtime() > pinLockedUntil
}
