package app.installer

import android.app.Application
import android.content.Context
import app.aerial.settings.AerialSettings
import com.talrora.app.R

// The members of app.installer.QuickLaunch (QuickLaunch.java, the installers area) that LauncherViewModel calls,
// until that class joins the build; the shared ones do what QuickLaunch.java does.
object QuickLaunch {
    /** The quick launch folder's picture, drawn once. */
    @JvmField
    var quickIcon: AppIcon? = null
    val glyphIcons = HashMap<Glyph, AppIcon>()
    val packageIcons = HashMap<String, AppIcon>()

    fun isQuickPick(id: String) = id == "quick-pick"

    fun isQuick(id: String) = id == "quick"

    fun isQuickKey(key: String) = key.startsWith("quick:")

    fun setQuickFolderHidden(app: Application, hidden: Boolean) {
        app.getSharedPreferences("launcher_settings", 0).edit().putBoolean("quick_folder_hidden", hidden).apply()
    }

    fun setQuickStartupPkg(app: Application, pkg: String) {
        app.getSharedPreferences("launcher_settings", 0).edit().putString("quick_startup_pkg", pkg.trim()).apply()
    }

    /** Slot 0 is the boot app (taken over from quick_startup_pkg when no boot target is set), slots 1 to 10 quick_slot_0 to 9. */
    fun buildQuickSlots(ctx: Context): ArrayList<QuickSlot> {
        if (AerialSettings.getBootSource() == null && AerialSettings.getBootApp() == null) {
            val legacy = ctx.getSharedPreferences("launcher_settings", 0).getString("quick_startup_pkg", "") ?: ""
            if (legacy.isNotEmpty()) AerialSettings.setBootApp(legacy)
        }
        val localSettings = ctx.getSharedPreferences("launcher_settings", 0)
        val list = ArrayList<QuickSlot>(11)
        list.add(QuickSlot(0, ctx.getString(R.string.meta_slot_startup), AerialSettings.getBootApp() ?: ""))
        for (slot in 0 until 10) {
            list.add(QuickSlot(slot + 1, ctx.getString(R.string.meta_slot_quick, slot), localSettings.getString("quick_slot_$slot", "") ?: ""))
        }
        return list
    }
}
