package app.installer

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

// The members of app.installer.PushInstaller (PushInstaller.java, the installers area) that LauncherViewModel
// calls, until that class joins the build: the apps the server pushed ("push_packages" in install_config) that
// are not installed yet, shown in the push folder.
object PushInstaller {
    var folderIcon: AppIcon? = null

    fun isPushKey(key: String) = key.startsWith("push:")

    fun pendingPackages(context: Context): List<String> {
        val pushed = context.getSharedPreferences("install_config", 0).getStringSet("push_packages", null) ?: return emptyList()
        return pushed.sorted().filter { pkg ->
            try {
                context.packageManager.getPackageInfo(pkg, 0)
                false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        }
    }

    /** One "push:<package>" tile per pending package; [overrides] holds pictures by package. */
    fun pushEntries(context: Context, packages: List<String>, overrides: Map<String, Drawable>): List<AppEntry> =
        packages.map { pkg ->
            val icon = overrides[pkg]?.let { IconFactory.fromDrawable(it) } ?: IconFactory.glyph(Glyph.Store)
            AppEntry("push:$pkg", pkg, ComponentName("push", pkg), false, false, icon, null, null, null, null, InstallState2.Download, null, null)
        }
}
