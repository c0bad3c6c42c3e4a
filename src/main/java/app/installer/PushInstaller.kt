package app.installer

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

// The members of app.installer.PushInstaller (PushInstaller.java, the installers area) that LauncherViewModel
// calls, until that class joins the build.
object PushInstaller {
    var folderIcon: AppIcon? = null

    fun isPushKey(key: String) = key.startsWith("push:")

    /** The pushed apps not installed yet. They come from the shop (PushAppsLoader, FolderScanner), which is not
     *  in the build yet: none until then. */
    fun pendingPackages(context: Context): List<String> = emptyList()

    /** One "push:<package>" tile per pending package; [overrides] holds pictures by package. */
    fun pushEntries(context: Context, packages: List<String>, overrides: Map<String, Drawable>): List<AppEntry> =
        packages.map { pkg ->
            val icon = overrides[pkg]?.let { IconFactory.fromDrawable(it) } ?: IconFactory.glyph(Glyph.Store)
            AppEntry("push:$pkg", pkg, ComponentName("push", pkg), false, false, icon, null, null, null, null, InstallState2.Download, null, null)
        }
}
